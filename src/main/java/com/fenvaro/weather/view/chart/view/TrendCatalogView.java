/*
 * Draws two text labels at set heights: updateRange stores the maximum and minimum texts with
 * their Y positions and asks for a redraw, and onDraw writes both in white at the left padding.
 */
package com.fenvaro.weather.view.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The fixed axis beside a trend chart: the series' maximum and minimum labels drawn at the Y of the
 * chart's axis maximum and minimum.
 */
public class TrendCatalogView extends View {
    /**
     * Empty until updateRange is called, so a fresh view draws no visible text.
     */
    private String maxLabel = "";
    private String minLabel = "";
    /**
     * Used as text baselines in this view's own coordinates, so each label's glyphs rise above its
     * Y.
     */
    private float maxY;
    private float minY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TrendCatalogView(Context context) {
        this(context, null);
    }

    public TrendCatalogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    public void updateRange(String maxLabel, String minLabel, float maxY, float minY) {
        this.maxLabel = maxLabel;
        this.minLabel = minLabel;
        this.maxY = maxY;
        this.minY = minY;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getPaddingLeft();
        canvas.drawText(maxLabel, x, maxY, paint);
        canvas.drawText(minLabel, x, minY, paint);
    }
}
