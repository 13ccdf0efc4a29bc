/*
 * Draws a translucent rounded track across the inner area, then an opaque rounded bar over it
 * whose length is progress divided by max of that width. setProgress clamps the value and asks for
 * a redraw, and onDraw reads the stored progress and reuses one rect for both shapes.
 */
package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded horizontal bar that fills to a percentage (0..100), used for the day and night rain
 * probability of the main screen's rain card.
 */
public class ChartBar extends View {
    public int progress;
    /**
     * Upper bound for setProgress and the divisor of the bar width in onDraw.
     */
    public int max = 100;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the track bounds first and then the bar bounds on each draw, so no rectangle is
     * allocated per frame.
     */
    public final RectF rect = new RectF();

    public ChartBar(Context context) {
        this(context, null);
    }

    public ChartBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x33FFFFFF);
        barPaint.setColor(0xFF4FC3F7);
    }

    public void setProgress(int progress) {
        // Out-of-range values are pinned to the ends: with max 100, setProgress(150) stores 100
        // and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // A corner radius of half the inner height gives both ends a semicircle.
        float r = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, r, r, trackPaint);
        if (progress > 0) {
            // Example: an inner width of 200 px with progress 30 and max 100 gives a bar 60 px
            // long.
            float width = (right - left) * progress / max;
            // In right-to-left layouts the bar grows from the right edge.
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                rect.set(right - width, top, right, bottom);
            } else {
                rect.set(left, top, left + width, bottom);
            }
            canvas.drawRoundRect(rect, r, r, barPaint);
        }
    }
}
