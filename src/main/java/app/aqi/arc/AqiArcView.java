/*
 * Draws an air-quality gauge: a 260-degree track that opens at the bottom, a dashed inner track, a
 * colored fill arc whose length is sweepAngle, a round cursor at the end of the fill, and the
 * "AQI" label with the number under it. animateTo starts two animators. Their listeners write
 * sweepAngle and aqiValue straight into the public fields and post a redraw. onDraw then rebuilds
 * all geometry and colors from those fields on each frame.
 */
package app.aqi.arc;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import cn.thonor.ctshttqyg.R;
import app.settings.AqiArcAttrs;
import airutil.AirUtils;

import java.util.Locale;

public class AqiArcView extends FrameLayout {

    public float centerX;
    public float centerY;
    /**
     * Degrees of fill measured from the arc's 140-degree start; onDraw assumes it stays within 0
     * to 260.
     */
    public float sweepAngle = 0;
    public float arcRadius;
    public final float arcPadding;//绘制的圆环与控件之间的距离，防止绘制不全
    public float arcLeft, arcRight, arcTop, arcBottom;

    public final float cursorSize;
    /**
     * -1 means no reading: it is drawn as "--" and colored with color_air_0, and it is where the
     * next animateTo starts counting from.
     */
    public int aqiValue = -1;
    public int animDuration = 500;

    public int aqiTextColor, aqiValueColor, arcDefColor, descColor, dotColor;

    public Paint backgroundArcPaint;
    public Paint valueArcPaint;//圆弧Paint
    public Paint cursorPaint;
    public Paint dashPaint;
    public Paint textPaint;
    public long animStartTime;
    public int lastValue;
    /**
     * Reused on every frame to measure the value text instead of allocating a new Rect.
     */
    public final Rect textBounds = new Rect();

    public AqiArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AqiArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        arcPadding = AirUtils.dpToPx(14);
        cursorSize = AirUtils.dpToPx(10);
        // Indices 0 to 4 of AQI_ARC_VIEW give the track, description, dot, label and value colors;
        // each falls back to its resource color when unset.
        TypedArray array = context.obtainStyledAttributes(attrs, AqiArcAttrs.AQI_ARC_VIEW);
        aqiTextColor = array.getColor(3, getResources().getColor(R.color.base_aqi_arc_aqi_color));
        aqiValueColor = array.getColor(4, getResources().getColor(R.color.base_aqi_arc_value_color));
        descColor = array.getColor(1, getResources().getColor(R.color.base_aqi_arc_desc_color));
        dotColor = array.getColor(2, getResources().getColor(R.color.base_aqi_arc_dot_color));
        arcDefColor = array.getColor(0, getResources().getColor(R.color.base_aqi_arc_def_color));
        array.recycle();
        // With a background drawable set, even a transparent one, a FrameLayout no longer skips
        // its own onDraw.
        setBackgroundColor(Color.TRANSPARENT);
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the setAntiAlias calls repeat it.
        backgroundArcPaint = new Paint(1);
        backgroundArcPaint.setAntiAlias(true);

        dashPaint = new Paint(1);
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(AirUtils.dpToPx(2));
        dashPaint.setStyle(Paint.Style.STROKE);
        // Dashes are 6 px on and 6 px off in raw pixels, so they do not scale with density.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));
        dashPaint.setColor(dotColor);

        backgroundArcPaint.setStrokeJoin(Paint.Join.ROUND);
        backgroundArcPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundArcPaint.setStyle(Paint.Style.STROKE);
        backgroundArcPaint.setStrokeWidth(AirUtils.dpToPx(3));
        backgroundArcPaint.setColor(arcDefColor);

        valueArcPaint = new Paint(1);
        valueArcPaint.setStrokeJoin(Paint.Join.ROUND);
        valueArcPaint.setStrokeCap(Paint.Cap.ROUND);
        valueArcPaint.setAntiAlias(true);
        valueArcPaint.setStyle(Paint.Style.STROKE);
        // The fill stroke is cursorSize (10dp) thick, wider than the 3dp track, so it fully covers
        // the track it overlaps.
        valueArcPaint.setStrokeWidth(cursorSize);


        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        //设置默认文字大小，根据最小宽度或高度自适应，所以该文字大小值没什么意义
        textPaint.setTextSize(getContext().getResources().getDisplayMetrics().scaledDensity * 55.0f + 0.5f);
    }

    /**
     * Picks the cursor color by AQI band: negative gives color_air_0, 0 to 50 gives color_air_1,
     * and each further band of 50 steps up one color, so 120 gives color_air_3 and anything above
     * 250 gives color_air_6.
     */
    public void setCursorColor(int realAQI) {
        if (realAQI < 0) {
            cursorPaint.setColor(getResources().getColor(R.color.color_air_0));
        } else if (realAQI <= 50) {
            cursorPaint.setColor(getResources().getColor(R.color.color_air_1));
        } else if (realAQI <= 100) {
            cursorPaint.setColor(getResources().getColor(R.color.color_air_2));
        } else if (realAQI <= 150) {
            cursorPaint.setColor(getResources().getColor(R.color.color_air_3));
        } else if (realAQI <= 200) {
            cursorPaint.setColor(getResources().getColor(R.color.color_air_4));
        } else if (realAQI <= 250) {
            cursorPaint.setColor(getResources().getColor(R.color.color_air_5));
        } else {
            cursorPaint.setColor(getResources().getColor(R.color.color_air_6));
        }
    }

    /**
     * Uses the same bands as setCursorColor, so the fill and the cursor share one color for any
     * value.
     */
    public void setValueArcColor(int realAQI) {
        if (realAQI < 0) {
            valueArcPaint.setColor(getResources().getColor(R.color.color_air_0));
        } else if (realAQI <= 50) {
            valueArcPaint.setColor(getResources().getColor(R.color.color_air_1));
        } else if (realAQI <= 100) {
            valueArcPaint.setColor(getResources().getColor(R.color.color_air_2));
        } else if (realAQI <= 150) {
            valueArcPaint.setColor(getResources().getColor(R.color.color_air_3));
        } else if (realAQI <= 200) {
            valueArcPaint.setColor(getResources().getColor(R.color.color_air_4));
        } else if (realAQI <= 250) {
            valueArcPaint.setColor(getResources().getColor(R.color.color_air_5));
        } else {
            valueArcPaint.setColor(getResources().getColor(R.color.color_air_6));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Fits to the smaller side. For a 300x400 px view with 42 px padding: size 300, centerX
        // 150, arcLeft 42, arcRight 258, arcTop 84, arcBottom 321, arcRadius 108.
        int size = width > height ? height : width;
        centerX = getWidth() / 2.0f;
        centerY = getHeight() / 2.0f;
        arcLeft = (centerX - size / 2.0f) + arcPadding;
        arcRight = (centerX + size / 2.0f) - arcPadding;
        // The oval is anchored to the top of the view rather than centered, and arcRadius comes
        // from its width alone.
        arcTop = arcPadding * 2.0f;
        arcBottom = ((float) size) + (arcPadding / 2.0f);

        arcRadius = (arcRight - arcLeft) / 2.0f;

        //绘制圆弧背景
        backgroundArcPaint.setColor(arcDefColor);
        // The track starts where the fill ends and covers the remaining degrees, so the two meet
        // at the cursor and a sweep of 260 leaves no track visible.
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, 140 + sweepAngle, 260 - sweepAngle, false, backgroundArcPaint);

        //绘制点状
        dashPaint.setColor(dotColor);
        // Inset by arcPadding on every side and always a full 260 degrees, whatever the value.
        canvas.drawArc(arcLeft + arcPadding, arcTop + arcPadding, arcRight - arcPadding, arcBottom - arcPadding, 140, 260, false, dashPaint);


        setValueArcColor(aqiValue);
        //绘制实际值圆弧
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, 140, sweepAngle, false, valueArcPaint);
        // Nudges the cursor sideways near the ends: values below 50 move it 4 px left, and values
        // above 550 move it 4 px right.
        int offset = 0;
        if (aqiValue < 50) {
            offset = 4;
        } else if (aqiValue > 550) {
            offset = -4;
        }
        //绘制小圆环
        float[] point = {getPointX(140 + sweepAngle, offset), getPointY(140 + sweepAngle, -arcPadding)};
        // The cursor's y gets -arcPadding, which lowers it by arcPadding. A white disc 6 px wider
        // is drawn first so the colored disc on top shows a white ring.
        cursorPaint.setColor(Color.WHITE);
        canvas.drawCircle(point[0], point[1], (cursorSize / 1.5f) + 6, cursorPaint);

        setCursorColor(aqiValue);
        canvas.drawCircle(point[0], point[1], cursorSize / 1.5f, cursorPaint);

        // The label is a fixed 14sp bold, replacing the constructor's default size on every frame.
        textPaint.setTextSize(14.0f * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(aqiTextColor);
        canvas.drawText("AQI", centerX, arcTop + (size / 4.0f), textPaint);

        textPaint.setFakeBoldText(false);
        String text;
        // Any negative value, including the initial -1, shows "--".
        if (aqiValue >= 0) {
            text = String.valueOf(aqiValue);
        } else {
            text = "--";
        }

        // Value text scales with the gauge. For size 300 and arcTop 84, the text size is 75 and
        // the baseline is 184 plus the measured glyph height, so the top of the digits sits near
        // size / 3 below arcTop.
        textPaint.setTextSize(size / 4.0f);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        final float textHeight1 = textBounds.height();
        textPaint.setColor(aqiValueColor);
        canvas.drawText(text, centerX, (size / 3.0f) + arcTop + textHeight1, textPaint);

    }

    /**
     * These setters only store the color and do not invalidate; the change appears on the next
     * onDraw, for example the next animation frame.
     */
    public void setAqiTextColor(int aqiTextColor) {
        this.aqiTextColor = aqiTextColor;
    }

    public void setAqiValueTextColor(int aqiValueColor) {
        this.aqiValueColor = aqiValueColor;
    }

    public void setArcDefBackgroundColor(int arcDefColor) {
        this.arcDefColor = arcDefColor;
    }

    public void setArcDotColor(int dotColor) {
        this.dotColor = dotColor;
    }

    // Point on the arc radius at the given angle, shifted back by offset
    private float getPointX(float angle, float offset) {
        // The angle is in degrees clockwise from 3 o'clock, matching drawArc; x is centerX plus
        // cos times arcRadius, and a positive offset moves the point left.
        double rad = Math.toRadians(angle);
        return (float) (Math.cos(rad) * arcRadius + centerX) - offset;
    }

    /**
     * The y counterpart of getPointX: a positive offset moves the point up, so onDraw's
     * -arcPadding moves the cursor down.
     */
    private float getPointY(float angle, float offset) {
        double rad = Math.toRadians(angle);
        return (float) (Math.sin(rad) * arcRadius + centerY) - offset;
    }

    /**
     * The sweep always restarts from 0 and runs to the given angle (0 to 260) with the default
     * interpolator, while the value runs linearly from the current aqiValue to the new one. Both
     * animators last anim milliseconds.
     */
    public final void animateTo(float sweepAngle, int aqiValue, long anim) {
        ValueAnimator sweepAnim = ValueAnimator.ofFloat(0.0f, sweepAngle);
        sweepAnim.setDuration(anim);
        sweepAnim.setTarget(this.sweepAngle);
        sweepAnim.addUpdateListener(new ArcSweepListener(this));
        sweepAnim.start();
        ValueAnimator valueAnim = ValueAnimator.ofInt(this.aqiValue, aqiValue);
        valueAnim.setDuration(anim);
        valueAnim.setInterpolator(new LinearInterpolator());
        valueAnim.addUpdateListener(new ArcValueListener(this));
        valueAnim.start();
    }
}
