/*
 * Draws a horizontal progress bar in three parts: a reached bar proportional to progress over max,
 * an optional text showing the progress with a prefix and suffix, and an unreached bar filling the
 * rest. Colours, heights, text size, text gap, max, progress and text visibility come from styled
 * attributes in the constructor, and setters change them later. onDraw recomputes the two shared
 * rectangles and the text position on every pass, pushing the text left and shortening the reached
 * bar when the text would pass the right padding. The save and restore hooks carry most of this
 * state in a Bundle.
 */
package com.fenvaro.air.widget;

import app.settings.AqiArcAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import listener.OnProgressBarListener;

public class AqiProgressLineBar extends View {

    /**
     * Public form of the text flag: Visible sets showText and Invisible clears it.
     */
    public enum TextVisibility{
        Visible,
        Invisible;

        private TextVisibility() {
        }
    }

    /**
     * onSaveInstanceState and onRestoreInstanceState must use the same key for each value.
     */
    private final String instanceStateKey = "saved_instance"; // 保存值的key
    private final String textColorKey = "text_color";
    private final String textSizeKey = "text_size";
    private final String reachedBarColorKey = "reached_bar_color";
    private final String reachedBarHeightKey = "reached_bar_height";
    private final String unreachedBarColorKey = "unreached_bar_color";
    private final String unreachedBarHeightKey = "unreached_bar_height";
    private final String maxKey = "max";
    private final String progressKey = "progress";
    private final String suffixKey = "suffix";
    private final String prefixKey = "prefix";
    private final String textVisibilityKey = "text_visibility";

    public String suffix = "";
    public String prefix = "";
    public String text;
    /**
     * textX is the text's left edge, since textPaint keeps the default left alignment, and textY
     * is its baseline; both are recomputed by onDraw.
     */
    public float textWidth;
    public float textY;
    public float textX;
    /**
     * Set by onDraw. In text mode each is cleared when its part has no room, and the reached bar
     * is also cleared at progress 0.
     */
    public boolean showReached = true;
    public boolean showUnreached = true;
    /**
     * Reused by every draw, so onDraw allocates no rectangles.
     */
    public RectF reachedRect = new RectF(0,0,0,0);
    public RectF unreachedRect = new RectF(0,0,0,0);


    /**
     * setMax accepts only values above 0, so the progress-over-max width never divides by zero.
     */
    public int max = 100;

    /**
     * The progress of the progress bar.
     */
    public float progress = 0f;
    /**
     * The progress text color.
     */
    public int textColor;

    /**
     * The progress text size.
     */
    public float textSize;
    public Paint reachedPaint;
    public Paint unreachedPaint;
    public Paint textPaint;
    public int reachedColor;
    public int unreachedColor;
    public float reachedHeight;
    public boolean showText = true;
    /**
     * Space in pixels between each bar and the text.
     */
    public float textGap;
    public float unreachedHeight;
    public boolean drawRoundRect = true;
    /**
     * Decides both the text format and whether progress is saved as a float or an int.
     */
    public boolean floatProgress = false; // 是否为浮点型
    /**
     * Corner radius in pixels for both bars when drawRoundRect is set.
     */
    public float roundRadius = 5;

    /**
     * Instantiates a new Progress bar.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public AqiProgressLineBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new Progress bar.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    private AqiProgressLineBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Sets default values
        float default_progress_text_offset = dipToPx(3.0f);
        // The text size defaults to 10sp, so it follows the user's font scale, while the bar
        // defaults use dp.
        float default_progress_text_size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        float default_reached_bar_height = dipToPx(1.5f);
        float default_unreached_bar_height = dipToPx(1.0f);
        int default_text_color = Color.rgb(66, 145, 241);
        int default_reached_color = Color.rgb(66, 145, 241);
        int default_unreached_color = Color.rgb(204, 204, 204);

        // Loads styled attributes
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AqiArcAttrs.progressLineBar, 0, 0);
        // The indices are positions in AqiArcAttrs.progressLineBar, so they must follow that
        // array's order.
        reachedColor =  a.getColor(3, default_reached_color);
        unreachedColor =  a.getColor(9, default_unreached_color);
        textColor =  a.getColor(4, default_text_color);
        textSize =  a.getDimension(6, default_progress_text_size);
        reachedHeight =  a.getDimension(2, default_reached_bar_height);
        unreachedHeight =  a.getDimension(8, default_unreached_bar_height);
        textGap =  a.getDimension(5, default_progress_text_offset);
        // Any value other than 0 hides the text.
        TextVisibility textVisibility = (0 == a.getInt(7, 0)) ? TextVisibility.Visible : TextVisibility.Invisible;
        if (textVisibility == TextVisibility.Invisible) {
            showText = false;
        }
        // Max is applied first, so the XML progress is checked against the max attribute.
        setMax( a.getInt(1, 100));
        setProgress( a.getInt(0, 0));
        // Recycled before initPaints, which reads the fields copied out above rather than the
        // array.
        a.recycle();

        // Paints are built after every attribute is read, so they pick up the final colours and
        // size.
        initPaints();
    }

    /**
     * Builds the paints from the current colour and size fields. Setters that change one of those
     * fields also update its paint, and onRestoreInstanceState rebuilds all three.
     */
    public final void initPaints() {
        reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reachedPaint.setColor(reachedColor);

        unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unreachedPaint.setColor(unreachedColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    /**
     * 测量尺寸
     */
    public final int measureSize(int measureSpec, boolean isWidth) {

        // Exact specs return their size. Otherwise the suggested minimum plus padding is used;
        // under AT_MOST, width takes the larger of that and the available size, so wrap_content
        // still fills the width, while height takes the smaller. Example: text size 30px, 5px
        // padding top and bottom, and AT_MOST 100 give a height of min(40, 100) = 40.
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        if (mode == MeasureSpec.EXACTLY) {  //match_parent , accurate
            result = size;
        } else {
            result = isWidth ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight();
            result += padding;
            if (mode == MeasureSpec.AT_MOST) { //wrap_content
                if (isWidth) {
                    result = Math.max(result, size);
                } else {
                    result = Math.min(result, size);
                }
            }
        }
        return result;
    }

    /**
     * Uses this view's density and adds 0.5 without truncating, so results are half a pixel above
     * the exact conversion; for example, 1.5dp at density 2 gives 3.5.
     */
    public final float dipToPx(float dip) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return (float) (dip * dm.density + 0.5);//       0.5 =  1/2   小于1的在drawable 中变0   大于1的在drawable中进行4舍5入
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unpacked; any other state goes straight to the parent.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            textColor = bundle.getInt(textColorKey);
            textSize = bundle.getFloat(textSizeKey);
            reachedHeight = bundle.getFloat(reachedBarHeightKey);
            unreachedHeight = bundle.getFloat(unreachedBarHeightKey);
            reachedColor = bundle.getInt(reachedBarColorKey);
            unreachedColor = bundle.getInt(unreachedBarColorKey);
            // Paints are rebuilt after the colours and text size are restored, so they match them.
            initPaints();
            // Max is restored before progress, because setProgress drops values above the current
            // max.
            setMax(bundle.getInt(maxKey));
            // The type stored under the progress key follows floatProgress at save time, so it is
            // read as a Float when present and as an int otherwise.
            Object savedProgress = bundle.get(progressKey);
            if (savedProgress instanceof Float) {
                setProgress((float) (Float) savedProgress);
            } else {
                setProgress(bundle.getInt(progressKey));
            }
            setPrefix(bundle.getString(prefixKey));
            setSuffix(bundle.getString(suffixKey));
            setProgressTextVisibility(bundle.getBoolean(textVisibilityKey) ? TextVisibility.Visible : TextVisibility.Invisible);
            // Hands back the parent's own state, which was nested under instanceStateKey.
            super.onRestoreInstanceState(bundle.getParcelable(instanceStateKey));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(instanceStateKey, super.onSaveInstanceState());
        bundle.putInt(textColorKey, getTextColor());
        bundle.putFloat(textSizeKey, getProgressTextSize());
        bundle.putFloat(reachedBarHeightKey, getReachedBarHeight());
        bundle.putFloat(unreachedBarHeightKey, getUnreachedBarHeight());
        bundle.putInt(reachedBarColorKey, getReachedBarColor());
        bundle.putInt(unreachedBarColorKey, getUnreachedBarColor());
        bundle.putInt(maxKey, getMax());
        // Float progress is saved as a float; otherwise it is truncated to an int, so 42.7 saves
        // as 42.
        if(floatProgress){
            bundle.putFloat(progressKey, getProgress());

        }else {
            bundle.putInt(progressKey, (int) getProgress());
        }
        bundle.putString(suffixKey, getSuffix());
        bundle.putString(prefixKey, getPrefix());
        bundle.putBoolean(textVisibilityKey, getProgressTextVisibility());
        return bundle;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (showText) {
            // 计算文本及textY
            if (floatProgress) {
                // Float mode shows String.valueOf of the float, such as 42.5; int mode truncates,
                // so 42.9 shows 42.
                text = String.valueOf(getProgress());
            } else {
                text = String.valueOf((int) getProgress());
            }
            text = prefix + text + suffix;
            textWidth = textPaint.measureText(text);

            //计算已完成的部分及文本
            if (getProgress() == 0) {
                // At progress 0 the reached bar is hidden and the text starts at the left padding.
                showReached = false;
                textX = getPaddingLeft();
            } else {
                showReached = true;
                reachedRect.left = getPaddingLeft();
                reachedRect.top = getHeight() / 2.0f - this.reachedHeight / 2.0f;
                // Right edge: content width over max, times progress, pulled back by textGap and
                // shifted by the left padding. Example: width 220, padding 10 on each side, max
                // 100, progress 50 and textGap 3 give 200 / 100 * 50 - 3 + 10 = 107, so the text
                // starts at 110.
                reachedRect.right = (getWidth() - getPaddingLeft() - getPaddingRight()) / (getMax() * 1.0f) * getProgress() - textGap + getPaddingLeft();
                reachedRect.bottom = getHeight() / 2.0f + this.reachedHeight / 2.0f;
                textX = reachedRect.right + textGap;
            }
            // Centres the text vertically: ascent is negative, so subtracting half of descent plus
            // ascent moves the baseline below the midline.
            textY = (int) (getHeight() / 2.0f - (textPaint.descent() + textPaint.ascent()) / 2.0f);


            // 未完成部分及文字

            if (textX + textWidth >= getWidth() - getPaddingRight()) {//文字到头了
                // Text that would pass the right padding is pinned against it, and the reached bar
                // then ends textGap before the text.
                textX = getWidth() - getPaddingRight() - textWidth;
                reachedRect.right = textX - textGap;
            }// 文字还没到头
            // The unreached bar starts textGap after the text and is hidden when no room is left.
            float unreachedBarStart = textX + textWidth + textGap;
            if (unreachedBarStart >= getWidth() - getPaddingRight()) {
                showUnreached = false;
            } else {
                showUnreached = true;
                unreachedRect.left = unreachedBarStart;
                unreachedRect.right = getWidth() - getPaddingRight();
                unreachedRect.top = -unreachedHeight / 2.0f + getHeight() / 2.0f;
                unreachedRect.bottom = unreachedHeight / 2.0f + getHeight() / 2.0f;

            }
        } else {
            //计算已完成的部分
            reachedRect.left = getPaddingLeft();
            // Without text, the reached bar spans the full proportional width and the unreached
            // bar starts exactly where it ends. The reached bar is always shown; showUnreached is
            // not touched here and keeps whatever the last text-mode draw set, true initially.
            showReached = true;
            reachedRect.top = getHeight() / 2.0f - this.reachedHeight / 2.0f;
            reachedRect.right = (getWidth() - getPaddingLeft() - getPaddingRight()) / (getMax() * 1.0f) * getProgress() + getPaddingLeft();
            reachedRect.bottom = getHeight() / 2.0f + this.reachedHeight / 2.0f;
            // 未完成部分及文字
            unreachedRect.left = reachedRect.right;
            unreachedRect.right = getWidth() - getPaddingRight();
            unreachedRect.top = -unreachedHeight / 2.0f + getHeight() / 2.0f;
            unreachedRect.bottom = unreachedHeight / 2.0f + getHeight() / 2.0f;
        }

        // 绘制
        if (showReached) {
            // Bars are drawn before the text, so the text paints over them.
            if (drawRoundRect) {
                canvas.drawRoundRect(reachedRect, roundRadius, roundRadius, reachedPaint);
            } else {
                canvas.drawRect(reachedRect, reachedPaint);
            }

        }
        if (showUnreached) {
            if (drawRoundRect) {
                canvas.drawRoundRect(unreachedRect, roundRadius, roundRadius, unreachedPaint);
            } else {
                canvas.drawRect(unreachedRect, unreachedPaint);
            }
        }
        if (showText) {
            canvas.drawText(this.text, textX, textY, textPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions go through measureSize, which adds padding to the suggested minimums.
        int width = measureSize(widthMeasureSpec, true);
        int height = measureSize(heightMeasureSpec, false);

        setMeasuredDimension(width, height);
    }

    public float getReachedBarHeight() {
        return reachedHeight;
    }

    /**
     * Stores the height without invalidating or remeasuring, so it shows on the next draw.
     */
    public void setReachedBarHeight(float height) {
        this.reachedHeight = height;
    }

    public float getUnreachedBarHeight() {
        return unreachedHeight;
    }

    public void setUnreachedBarHeight(float height) {
        this.unreachedHeight = height;
    }



    public int getTextColor() {
        return textColor;
    }

    /**
     * Sets progress text color.
     *
     * @param textColor the progress text color
     */
    public void setProgressTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    /**
     * 设置进度文本的大小
     *
     * @param textSize the progress text size
     */
    public void setProgressTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        invalidate();
    }

    public float getProgressTextSize() {
        return textSize;
    }

    public int getUnreachedBarColor() {
        return unreachedColor;
    }


    public void setUnreachedBarColor(int barColor) {
        this.unreachedColor = barColor;
        unreachedPaint.setColor(unreachedColor);
        invalidate();
    }

    public int getReachedBarColor() {
        return reachedColor;
    }


    public void setReachedBarColor(int progressColor) {
        this.reachedColor = progressColor;
        reachedPaint.setColor(reachedColor);
        invalidate();
    }


    /**
     * 获得文本前缀
     *
     * @return prefix text
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * Null becomes an empty string, so onDraw never puts the text "null" into the label.
     */
    public void setPrefix(String prefix) {
        if (prefix == null) {
            this.prefix = "";
        } else {
            this.prefix = prefix;
        }
    }

    /**
     * 获得文本后缀
     *
     * @return suffix text
     */
    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        if (suffix == null) {
            this.suffix = "";
        } else {
            this.suffix = suffix;
        }
    }

    public void setOnProgressBarListener(OnProgressBarListener onProgressBarListener) {
    }

    /**
     * 当前进度
     */
    public float getProgress() {
        return progress;
    }

    /**
     * Sets progress.
     */
    public void setProgress(int progress) {
        // Values outside 0 to max are ignored and trigger no redraw.
        if (progress <= getMax() && progress >= 0) {
            this.progress =  progress;

            invalidate();
        }
    }

    /**
     * Same bounds as the int overload; setFloat decides whether the fraction is shown.
     */
    public void setProgress(float progress){
        if (progress <= getMax() && progress >= 0) {
            this.progress = progress;

            invalidate();
        }
    }

    /**
     * Gets max.
     *
     * @return the max
     */
    public int getMax() {
        return max;
    }

    /**
     * Sets max.
     */
    public void setMax(int max) {
        // Non-positive values are ignored, leaving the previous max.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * 进度文本是否可用
     *
     * @return the progress text visibility
     */
    public boolean getProgressTextVisibility() {
        return this.showText;
    }

    /**
     * 设置进度文本可见
     */
    public void setProgressTextVisibility(TextVisibility visibility) {
        this.showText = visibility == TextVisibility.Visible;
        invalidate();
    }

    /**
     * Does not invalidate; the new format shows on the next draw and decides how progress is
     * saved.
     */
    public void setFloat(boolean aFloat) {
        this.floatProgress = aFloat;
    }

    /**
     * Applies to both bars on the next draw.
     */
    public void setDrawRoundRect(boolean drawRoundRect) {
        this.drawRoundRect = drawRoundRect;
    }

    public void setRoundRectR(float round) {
        this.roundRadius = round;
    }

    /**
     * The height must fit the text size and the thicker bar, each truncated to an int.
     */
    @Override
    public int getSuggestedMinimumHeight() {
        return Math.max((int) textSize, Math.max((int) reachedHeight, (int) unreachedHeight));
    }

    /**
     * The minimum width is only the text size; measureSize adds the horizontal padding.
     */
    @Override
    public int getSuggestedMinimumWidth() {
        return (int) textSize;
    }
}
