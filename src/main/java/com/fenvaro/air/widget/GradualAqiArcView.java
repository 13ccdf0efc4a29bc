/*
 * Draws a 280 degree AQI gauge with a gradient progress arc, the numeric value, an "AQI" label and
 * optional 0/500 scale labels. The arc starts at 130 degrees (Android angles run clockwise from
 * three o'clock), so its gap sits at the bottom. animateToValue cancels any running animation,
 * then starts two ValueAnimators at once. One animates the sweep angle and the other the shown
 * integer, and their listener classes feed the values back into this view. setValuesWithoutAnim
 * sets the same two fields directly. onDraw derives the whole geometry from the current size on
 * each pass.
 */
package com.fenvaro.air.widget;

import app.settings.AqiArcAttrs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import cn.thonor.ctshttqyg.R;

import format.FormatUtil;

import java.util.Locale;

import app.aqi.arc.GradualArcSweepListener;
import app.aqi.arc.GradualArcValueListener;

public class GradualAqiArcView extends FrameLayout {
    public static final int DEFAULT_STYLE = 0;
    public Paint arcPaint;
    public Paint progressPaint;
    public Paint textPaint;
    public @ColorInt
    int arcDefColor, aqiTextColor, aqiValueTextColor, descTextColor, aqiScaleColor;
    /**
     * These eight colours become the gradient stops in onDraw, which writes exactly eight
     * positions, so the array's length is tied to that code. The last three entries repeat so the
     * upper part of the range stays one colour.
     */
    public int[] airLevelColors = new int[]{R.color.color_air_1, R.color.color_air_2, R.color.color_air_3, R.color.color_air_4, R.color.color_air_5, R.color.color_air_6, R.color.color_air_6, R.color.color_air_6};
    public float arcPadding;
    public float strokeWidth;
    public float arcLeft;
    public float arcTop;
    public float arcRight;
    public float arcBottom;
    public float centerX, centerY;
    public Rect textBounds = new Rect();
    public boolean showScale;
    /**
     * This is the filled part of the arc in degrees, from 0 up to 280 at an AQI of 500.
     */
    public float sweepAngle = 0.0f;
    /**
     * -1 marks no data: the value text shows "--" and the arc uses the flat no-data colour.
     */
    public int aqiValue = -1;
    public boolean textAtBottom = false;
    public ValueAnimator sweepAnimator;
    private ValueAnimator valueAnimator;

    public GradualAqiArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradualAqiArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, AqiArcAttrs.gradualAqiArcView);
        float defaultPadding = 14.0f;
        // The fallback is 14 dp converted with the system density; if reading it throws, the raw
        // 14 px is used.
        try {
            defaultPadding = 14.0f * Resources.getSystem().getDisplayMetrics().density;
        } catch (Exception e) {
            // fall back to the unscaled default
        }
        arcPadding = a.getDimension(2, defaultPadding);
        strokeWidth = a.getDimension(7, getResources().getDimension(R.dimen.base_aqi_arc_stroke_width));
        showScale = a.getBoolean(3, true);
        aqiTextColor = a.getColor(5, getResources().getColor(R.color.base_aqi_arc_aqi_color));
        aqiValueTextColor = a.getColor(6, getResources().getColor(R.color.base_aqi_arc_value_color));
        descTextColor = a.getColor(1, getResources().getColor(R.color.base_aqi_arc_desc_color));
        aqiScaleColor = a.getColor(4, getResources().getColor(R.color.base_aqi_arc_scale_color));
        arcDefColor = a.getColor(0, getResources().getColor(R.color.base_aqi_arc_def_color));
        a.recycle();
        setBackgroundColor(Color.TRANSPARENT);

        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // This start-up size is a placeholder; onDraw resets the text size from the view's size
        // before every draw.
        int textSize = (int) (getContext().getResources().getDisplayMetrics().scaledDensity * 55 + 0.5f);
        textPaint.setTextSize(textSize);
    }

    public final void animateToValue(final int aqiTarget, long duration) {
        float sweep = 0;
        // Cancelling first stops an older pair of animators from writing over the new target.
        cancelAnimators();
        if (aqiTarget < 0) {
            sweepAngle = 0;
            aqiValue = -1;
            invalidate();
        } else {
            int aqiStandard = 0;
            // AQI is clamped to 0..500 and mapped onto 280 degrees; for example, 250 gives a 140
            // degree sweep.
            if (aqiTarget > 500) {
                aqiStandard = 500;
            } else {
                aqiStandard = aqiTarget;
            }
            sweep = 280F * ((float) aqiStandard / 500F);
            // The sweep always restarts from 0, so each call replays the fill from the arc's
            // start.
            sweepAnimator = ValueAnimator.ofFloat(0, sweep);
            sweepAnimator.setDuration(duration);
            sweepAnimator.setTarget(sweepAngle);
            sweepAnimator.addUpdateListener(new GradualArcSweepListener(this));
            sweepAnimator.start();

            // The number counts linearly from the value shown now, which can be -1 after a no-data
            // state, up to the clamped target.
            ValueAnimator animator = ValueAnimator.ofInt(aqiValue, aqiStandard);
            valueAnimator = animator;
            animator.setDuration(duration);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new GradualArcValueListener(this));
            animator.start();

        }
    }

    private void cancelAnimators() {
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
        }
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The smaller side sets every size, so the gauge stays round in a non-square view.
        int min = getWidth() > getHeight() ? getHeight() : getWidth();
        centerX = (float) getWidth() / 2;
        centerY = (float) getHeight() / 2;
        arcLeft = centerX - min / 2.0f + arcPadding;
        arcRight = centerX + min / 2.0f - arcPadding;
        // The oval's top is inset by twice the padding and its bottom extends half a padding past
        // the square. With min 400 and padding 14, it is 372 wide and 379 tall.
        arcTop = centerY - min / 2.0f + arcPadding * 2;
        arcBottom = centerY + min / 2.0f + arcPadding / 2;

        arcPaint.setColor(arcDefColor);
        // The track starts where the progress ends and covers the remaining 280 - sweep degrees,
        // so the two arcs never overlap.
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, 130 + sweepAngle, 280 - sweepAngle, false, arcPaint);
        if (aqiValue >= 0) {
            int[] colors = airLevelColors;
            int[] gradientColors = new int[colors.length];
            float[] gradientPositions = new float[colors.length];
            for (int i = 0; i < colors.length; i++) {
                gradientColors[i] = getResources().getColor(colors[i]);
            }
            // Stops sit every eighth of a full turn; angles before 0.125 take the first colour.
            gradientPositions[0] = 0.125f;
            gradientPositions[1] = 0.25f;
            gradientPositions[2] = 0.375f;
            gradientPositions[3] = 0.5f;
            gradientPositions[4] = 0.625f;
            gradientPositions[5] = 0.75f;
            gradientPositions[6] = 0.875f;
            gradientPositions[7] = 1f;
            SweepGradient sweepGradient = new SweepGradient(centerX, centerY, gradientColors, gradientPositions);
            Matrix matrix = new Matrix();
            // Rotating the gradient 85 degrees puts the arc's 130 to 410 degree span at fractions
            // 0.125 to about 0.90. The arc therefore starts on the first colour and ends inside
            // the repeated last colour.
            matrix.setRotate(85f, centerX, centerY);
            sweepGradient.setLocalMatrix(matrix);
            progressPaint.setShader(sweepGradient);
        } else {
            progressPaint.setShader(null);
            progressPaint.setColor(getResources().getColor(R.color.color_air_0));
        }
        Log.d("GradualAqiArcView", "drawArc: 130.0   " + sweepAngle);
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, 130, sweepAngle, false, progressPaint);

        // The text sizes below are fractions of min, so the labels scale with the gauge.
        textPaint.setTextSize(min / 3.6F);
        String progressStr;
        if (aqiValue == -1) {
            progressStr = "--";
            textPaint.getTextBounds(progressStr, 0, progressStr.length(), textBounds);
            textPaint.setColor(aqiValueTextColor);
            // "--" sits lower than a real number, at half of min below the arc top.
            canvas.drawText(progressStr, centerX, arcTop + (min / 2F) + textBounds.height(), textPaint);
        } else {
            progressStr = FormatUtil.formatValue(new StringBuilder(), aqiValue, "");
            textPaint.getTextBounds(progressStr, 0, progressStr.length(), textBounds);
            textPaint.setColor(aqiValueTextColor);
            // textAtBottom moves the number up slightly and moves the "AQI" label from the top of
            // the arc to above its bottom edge.
            if (!textAtBottom) {
                canvas.drawText(progressStr, centerX, arcTop + (min / 3F) + textBounds.height(), textPaint);
            } else {
                canvas.drawText(progressStr, centerX, arcTop + (min / 3.5F) + textBounds.height(), textPaint);
            }
        }
        //绘制aqi文本
        textPaint.setTextSize(min / 13F);
        textPaint.setColor(aqiTextColor);
        if (!textAtBottom) {
            canvas.drawText("AQI", centerX, arcTop + (min / 5F), textPaint);
        } else {
            canvas.drawText("AQI", centerX, arcBottom - (min / 5F), textPaint);
        }

        //绘制刻度文本
        if (showScale) {
            // Both scale labels use the height of "500" for their baseline, so "0" and "500" line
            // up. Each is pushed half a padding outward from the arc's ends.
            textPaint.setTextSize(min / 18F);
            textPaint.getTextBounds("500", 0, "500".length(), textBounds);
            textPaint.setColor(aqiScaleColor);
            canvas.drawText("0", arcLeft - arcPadding / 2f, arcBottom - textBounds.height() - 12f, textPaint);
            canvas.drawText("500", arcRight + arcPadding / 2f, arcBottom - textBounds.height() - 12f, textPaint);
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * These colour setters do not redraw; the new colours show on the next draw.
     */
    public void setAqiTextColor(@ColorInt int aqiTextColor) {
        this.aqiTextColor = aqiTextColor;
    }

    public void setAqiValueTextColor(@ColorInt int aqiValueTextColor) {
        this.aqiValueTextColor = aqiValueTextColor;
    }

    public void setAqiScaleTextColor(@ColorInt int aqiScaleTextColor) {
        this.aqiScaleColor = aqiScaleTextColor;
    }

    public void setArcDefBackgroundColor(@ColorInt int arcDefBackgroundColor) {
        this.arcDefColor = arcDefBackgroundColor;
    }

    public void setTextAqiBottom(boolean textBottom) {
        this.textAtBottom = textBottom;
        invalidate();
    }

    /**
     * Jumps straight to the clamped value with no animation; postInvalidate queues the redraw on
     * the UI thread.
     */
    public void setValuesWithoutAnim(int aqiTarget) {
        cancelAnimators();
        if (aqiTarget < 0) {
            sweepAngle = 0;
            aqiValue = -1;
            invalidate();
        } else {
            if (aqiTarget > 500) {
                aqiTarget = 500;
            }
            sweepAngle = 280F * ((float) aqiTarget / 500F);
            aqiValue = aqiTarget;
            postInvalidate();
        }
    }
}
