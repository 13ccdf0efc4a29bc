/*
 * Draws one vertical AQI bar with its number above it, coloured by AirUtils for the value and
 * level. animateValue stores the level, the raw value and its ratio to the given maximum, then
 * starts a 1.5 s animator that ColumnarViewListener receives. setSch sets the growth factor,
 * clamped to 0..1. onDraw multiplies both the bar length and the shown number by that factor, so
 * the bar grows while the number counts up.
 */
package com.fenvaro.air.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import cn.thonor.ctshttqyg.R;

import airutil.AirUtils;

import app.aqi.arc.ColumnarViewListener;

public class SingleColumnarView extends View {
    public static final int DEFAULT_STYLE = 0;
    public int level = 0;
    public float value = 0;
    public float ratio = 0;
    /**
     * The growth factor starts at 1, so a bar drawn without animation shows at full height.
     */
    public float scale = 1;
    public int textColor = getResources().getColor(R.color.base_aqi_daily_item_columnar_text_color);
    public Paint barPaint, dotPaint, textPaint;
    public ValueAnimator animator;

    public SingleColumnarView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_STYLE);
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.GRAY);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setAlpha(140);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(AirUtils.dpToPx(11));
        textPaint.setTextAlign(Paint.Align.CENTER);

        animator = ValueAnimator.ofFloat(0, 1f);
        animator.setDuration(1500);
        animator.addUpdateListener(new ColumnarViewListener(this));
    }

    public final void animateValue(int level, int value, int scale) {
        this.level = level;
        this.value = value;
        // The scale parameter here is the maximum the bar is measured against, not the growth
        // field. For example, value 150 against 300 gives a ratio of 0.5.
        this.ratio = (float) value / (float) scale * 1f;
        if (animator != null) {
            animator.start();
        } else {
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = ratio * scale;
        float cx = (float) getWidth() / 2;
        barPaint.setStrokeWidth((float) getWidth() / 2.5F);
        dotPaint.setStrokeWidth((float) getWidth() / 2.0F);
        // The bar starts half a width above the bottom to leave room for the round cap. It can
        // grow by the height minus 1.75 widths. With width 20, height 200 and r 0.5, the bar runs
        // from y 190 to 107.5 and the text sits at 97.5.
        float startY = getHeight() - (float) getWidth() / 2;
        float stopY = startY - (getHeight() - 3.5F * (float) getWidth() / 2) * r;
        float textY = stopY - (float) getWidth() / 2;

        // The shown number is the value times the growth factor, truncated, so it counts from 0
        // during the animation.
        float end = value * scale;
        int end_i = (int) end;
        // A negative number draws a grey dot, zero draws a dot in the level colour, and anything
        // higher draws the bar.
        if (end_i < 0) {
            dotPaint.setColor(Color.GRAY);
            canvas.drawPoint(cx, startY, dotPaint);
        } else {
            int colorRes = AirUtils.aqiColorRes(end_i, level);
            if (end_i == 0) {
                dotPaint.setColor(getResources().getColor(colorRes));
                canvas.drawPoint(cx, startY, dotPaint);
            } else {
                barPaint.setColor(getResources().getColor(colorRes));
                canvas.drawLine(cx, startY, cx, stopY, barPaint);
            }
        }
        textPaint.setColor(textColor);
        canvas.drawText(end_i + "", cx, textY, textPaint);
    }

    public void setSch(float scale) {
        if (scale > 1) {
            scale = 1;
        } else if (scale < 0) {
            scale = 0;
        }
        this.scale = scale;
        invalidate();
    }

    public void setTextColor(@ColorInt int color) {
        this.textColor = color;
        // textPaint is checked for null before use.
        if (textPaint != null) {
            textPaint.setColor(color);
        }
        invalidate();
    }
}
