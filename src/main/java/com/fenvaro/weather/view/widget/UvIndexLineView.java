/*
 * Draws a horizontal UV-index scale. The bar has six equal slots with colored segments labelled 0,
 * 3, 6, 8 and 11, a final '+' segment, and a white dot placed by the current value. The dot's
 * offset is piecewise linear so that it lines up with the labels; it is then multiplied by scale
 * and mirrored for right-to-left locales. setValue stores a capped value and invalidates, so
 * onDraw reads value, scale and isRtl on every redraw and records the width it used for
 * getViewWidth.
 */
package com.fenvaro.weather.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.thonor.ctshttqyg.R;

import anim.LocationFinder;

import java.util.Locale;

import app.common.DensityUtils;

import app.weather.ui.DialogClickListener;

public class UvIndexLineView extends View {
    /**
     * Current UV reading; setValue caps it at 20 and stores smaller values unchanged.
     */
    public int value = DEFAULT_VALUE;
    public float strokeWidth;
    public Paint linePaint;

    /**
     * Multiplies the dot's offset from the start edge: at 1 the dot is in its full position, and
     * smaller values draw it nearer the start.
     */
    public float scale = 1f;

    /**
     * Label i is drawn near the start boundary of slot i; '+' is placed at the far end separately.
     */
    public String[] labels = {"0", "3", "6", "8", "11", "+"};
    public Paint textPaint;
    public Paint dotPaint;
    public ValueAnimator animator;
    public int viewWidth = 0;
    /**
     * Read once at construction from the default locale; a later locale change does not update it.
     */
    public boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    public final static int DEFAULT_VALUE = 0;

    public UvIndexLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.addUpdateListener(new LocationFinder(this));
        setOnClickListener(new DialogClickListener(this, 7));
        init();
    }

    /**
     * Segment index to color: 0 and 1 use uv_level_0 and uv_level_1, 2 uses uv_level_3, 3 uses
     * uv_level_4, and every other index, including 4, 5 and negatives, uses uv_level_5.
     */
    public final int getLevelColor(int level) {
        if (level == 0) {
            return getResources().getColor(R.color.uv_level_0);
        } else if (level == 1) {
            return getResources().getColor(R.color.uv_level_1);
        } else if (level == 2) {
            return getResources().getColor(R.color.uv_level_3);
        } else if (level == 3) {
            return getResources().getColor(R.color.uv_level_4);
        } else {
            return getResources().getColor(R.color.uv_level_5);
        }
    }

    private void init() {
        strokeWidth = DensityUtils.dpToPx(4);
        linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(DensityUtils.dpToPx(11));
        textPaint.setFakeBoldText(true);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.WHITE);
        dotPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar sits 10px plus one stroke width above the bottom edge, and labels are drawn 28px
        // above the bar.
        float startY = getHeight() - strokeWidth - 10;
        float startX = 10;
        float paddingX = 10;
        int endX = getWidth() - 10;
        viewWidth = getWidth();
        // Six equal slots across the width minus two 10px margins; a 620px-wide view gives len =
        // 100.
        float len = (getWidth() - 20) / 6.0F;
        // A leading level-0 stroke, starting 5px before startX and drawn with a round cap, gives
        // the bar its rounded start.
        linePaint.setColor(getLevelColor(0));
        if (isRtl) {
            canvas.drawLine(getWidth() - startX - 5, startY, getWidth() - startX - len - paddingX, startY, linePaint);
        } else {
            canvas.drawLine(startX - 5, startY, startX + len + paddingX, startY, linePaint);
        }
        for (int i = 0; i < 5; i++) {
            // Only the first segment keeps round caps; the others use square caps so that adjacent
            // colors butt together with flat ends.
            if (i == 0) {
                linePaint.setStrokeJoin(Paint.Join.ROUND);
                linePaint.setStrokeCap(Paint.Cap.ROUND);
            } else {
                linePaint.setStrokeJoin(Paint.Join.MITER);
                linePaint.setStrokeCap(Paint.Cap.SQUARE);
            }
            int color = getLevelColor(i);
            linePaint.setColor(color);
            if (isRtl) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(labels[i], getWidth() - (startX + len * i - paddingX), startY - 28, textPaint);
                // In RTL each x is mirrored as the width minus the left-to-right x.
                canvas.drawLine(getWidth() - (startX + len * i), startY, getWidth() - (startX + len * (i + 1) + paddingX), startY, linePaint);
            } else {
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(labels[i], startX + len * i - paddingX, startY - 28, textPaint);
                canvas.drawLine(startX + len * i, startY, startX + len * (i + 1) + paddingX, startY, linePaint);
            }
        }
        if (isRtl) {
            canvas.drawText(labels[5], 20, startY - 28, textPaint);
            linePaint.setColor(getLevelColor(5));
            // a is the end of slot 5 (startX + 5 * len); the last color runs from there to 20px
            // before endX.
            float a = (startX + len) + len * 4;
            canvas.drawLine(getWidth() - a, startY, (getWidth() - (endX - 20)), startY, linePaint);
            linePaint.setStrokeJoin(Paint.Join.ROUND);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            linePaint.setColor(getLevelColor(5));
            canvas.drawLine(getWidth() - ((endX - 20) - 40), startY, getWidth() - endX, startY, linePaint);
        } else {
            canvas.drawText(labels[5], getWidth() - 20, startY - 28, textPaint);
            linePaint.setColor(getLevelColor(5));
            float a = (startX + len) + len * 4;
            canvas.drawLine(a, startY, endX - 20, startY, linePaint);
            // A round-capped piece over the last 60px gives the bar a rounded end. It also leaves
            // the cap as ROUND, which the next draw's leading stroke relies on.
            linePaint.setStrokeJoin(Paint.Join.ROUND);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            linePaint.setColor(getLevelColor(5));
            canvas.drawLine(endX - 60, startY, endX, startY, linePaint);
        }
        float dotX = 0;
        // Piecewise mapping that keeps the dot on the labels: from 0 to 6 it moves len/3 per unit,
        // from 6 to 8 len/2, and above 8 len/3 again. With len = 100, value 7 gives 200 + 50 =
        // 250, and value 11 gives 200 + 100 + 100 = 400, the '11' boundary.
        if (value <= 6) {
            dotX = 1f * value * len / 3;
        } else if (value <= 8) {
            dotX = (len * 6 / 3) + ((value - 6) * len / 2);
        } else {
            dotX = (len * 6 / 3) + (len * 2 / 2) + ((value - 8) * len / 3);
        }
        int val = (int) dotX;
        // Clamps to the inner width: with len = 100 and a 620px view, value 20 would give 700 and
        // is cut to 600.
        if (val > getWidth() - 20) {
            val = getWidth() - 20;
        }
        if (isRtl) {
            // The offset is scaled before startX is added, so at scale 0 the dot sits at the start
            // edge.
            canvas.drawCircle(getWidth() - (val * scale + startX), startY, 10, dotPaint);
        } else {
            canvas.drawCircle(val * scale + startX, startY, 10, dotPaint);
        }
    }

    /**
     * Caps at 20 and invalidates so that onDraw repositions the dot; values below 20, negatives
     * included, are stored as given.
     */
    public void setValue(int value) {
        if (value > 20) {
            value = 20;
        }
        this.value = value;
        invalidate();
    }

    /**
     * Width recorded by the last onDraw; it is 0 until the view has drawn once.
     */
    public int getViewWidth() {
        return viewWidth;
    }

}
