/*
 * Draws one or more line series across a row of fixed-width columns, sized by setSize and scaled
 * vertically between the bounds given to setAxisRange. Callers add LineChartData series, can start
 * a ChartAnimation whose progress field onDraw reads to raise the points from the plot bottom, and
 * report scrolling through setScrollOffset to track the current entry. Each onDraw rebuilds
 * entryAreas from the points it draws, so getEntryAreas reflects the last frame only. Tooltips are
 * added to the parent ViewGroup and tracked in shownTooltips, so dismissAllTooltips and resetChart
 * can remove them again.
 */
package com.fenvaro.weather.view.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.chart.animation.ChartAnimation;
import chartdata.LineChartData;
import tooltip.ChartTooltip;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling line chart of a trend screen: one column per entry, a Y range set by
 * setAxisRange, labels under the columns, values over the points, and tooltips placed in the
 * parent layout over an entry's area.
 */
public class TrendLineChartView extends View {
    /** How far the curve's control points reach towards the neighbours (0 gives straight lines). */
    public static float smoothFactor = 0.2f;

    /**
     * Drawing options read on every onDraw; the fields are set directly, so a change shows only
     * after something calls invalidate.
     */
    public static class ChartStyle {
        public int dividerLineColor = Color.parseColor("#E5E5E5");
        /** Colour of the value and label texts. */
        public int labelColor = Color.WHITE;
        /**
         * Number of bands the horizontal grid splits the plot into; gridRows + 1 lines are drawn,
         * and 0 or less draws none.
         */
        public int gridRows = 1;
        public boolean showHorizontalGrid = true;
        /**
         * Draws size + 1 vertical lines, one on each column border.
         */
        public boolean showVerticalGrid;
        public int dotColor = Color.WHITE;
        /**
         * In dp; multiplied by density when the dots are drawn.
         */
        public float dotRadius = 2f;
    }

    public final ChartStyle chartStyle = new ChartStyle();
    /**
     * Takes effect only with temperatureDividerMode 0 and an axis range that holds zero strictly
     * inside, that is axisMin < 0 < axisMax.
     */
    public boolean drawReferenceLine;
    /** 0: a divider is drawn at 0 degrees of a temperature series; other values draw none. */
    public int temperatureDividerMode = 2;
    /**
     * When this or any series' showLabels is set, 24 dp is kept under the plot for labels instead
     * of 4 dp.
     */
    public boolean drawAxisLabels = true;
    public ChartTooltip tooltip;

    /**
     * Series in the order they were added; later series are painted over earlier ones.
     */
    private final List<LineChartData> data = new ArrayList<>();
    /**
     * Rebuilt on each onDraw, one rectangle per drawn point, series after series.
     */
    private final List<Rect> entryAreas = new ArrayList<>();
    /**
     * Tooltips this view added to its parent, without duplicates, so they can be removed together.
     */
    private final List<ChartTooltip> shownTooltips = new ArrayList<>();
    /**
     * Value range mapped onto the plot height; the default 0..1 avoids a zero span before
     * setAxisRange is called.
     */
    private int axisMin = 0;
    private int axisMax = 1;
    /**
     * Number of columns; with 0 each series draws all its values, though the measured width then
     * holds only padding.
     */
    private int size;
    private int currentItemIndex;
    /**
     * Last animation passed to showWithAnimation; null means onDraw draws at full progress.
     */
    private ChartAnimation animation;
    /**
     * Display density, used to turn every dp constant here into pixels.
     */
    private final float density;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TrendLineChartView(Context context) {
        this(context, null);
    }

    public TrendLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Line and grid paints stroke, the fill paint fills areas and dots, and text is centred on
        // the point's x.
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(density);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Width of one entry's column. */
    public int getItemWidth() {
        // 56 dp, e.g. 168 px at density 3.
        return (int) (56 * density);
    }

    /** Sets the number of columns; the view is as wide as that many columns. */
    public void setSize(int size) {
        this.size = size;
        // requestLayout is needed because onMeasure derives the width from size.
        requestLayout();
        invalidate();
    }

    public void setAxisRange(int min, int max) {
        axisMin = min;
        axisMax = max;
        invalidate();
    }

    public List<LineChartData> getData() {
        // Returns the live list, so changes made through it show only after the next invalidate.
        return data;
    }

    public void addData(LineChartData lineData) {
        // Duplicates are allowed; a series added twice is drawn twice.
        data.add(lineData);
        invalidate();
    }

    /** Drops the series, the entry areas and the tooltips, and stops a running animation. */
    public void resetChart() {
        // The reference is kept after cancel, so later draws still read this animation's progress.
        if (animation != null) {
            animation.cancel();
        }
        data.clear();
        entryAreas.clear();
        dismissAllTooltips();
        currentItemIndex = 0;
        invalidate();
    }

    public void showWithAnimation(ChartAnimation chartAnimation) {
        // Stored before play so onDraw can read its progress while it runs.
        animation = chartAnimation;
        chartAnimation.play(this);
    }

    /** The rectangles of the entries' points, laid out on the last draw. */
    public List<Rect> getEntryAreas() {
        return entryAreas;
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    /** Called by the scroll view: the entry at the left edge of the visible part becomes current. */
    public void setScrollOffset(int scrollX) {
        // Integer division picks the column whose left edge is at or before scrollX, e.g. 200 px
        // at item width 168 gives index 1; max(1, …) guards a zero width.
        int index = scrollX / Math.max(1, getItemWidth());
        // Clamped into 0..size-1, or to 0 when size is 0.
        currentItemIndex = Math.max(0, Math.min(index, Math.max(0, size - 1)));
    }

    /** Adds the tooltip over this chart in the parent layout and plays its enter animation. */
    public void showTooltip(ChartTooltip chartTooltip) {
        // Without a ViewGroup parent there is nowhere to add the tooltip, so the call does
        // nothing.
        if (chartTooltip == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        // A tooltip already in this parent is not re-added; one in another layout is detached
        // first, since a view can have only one parent.
        if (chartTooltip.getParent() != parent) {
            if (chartTooltip.getParent() instanceof ViewGroup) {
                ((ViewGroup) chartTooltip.getParent()).removeView(chartTooltip);
            }
            parent.addView(chartTooltip);
        }
        // Kept unique so dismissAllTooltips removes each once; playEnter still runs on every call.
        if (!shownTooltips.contains(chartTooltip)) {
            shownTooltips.add(chartTooltip);
        }
        chartTooltip.playEnter();
    }

    public void dismissAllTooltips() {
        // Tooltips already removed elsewhere fail the parent check but are still dropped from the
        // list.
        for (ChartTooltip shown : shownTooltips) {
            if (shown.getParent() instanceof ViewGroup) {
                ((ViewGroup) shown.getParent()).removeView(shown);
            }
        }
        shownTooltips.clear();
    }

    /** Top of the plot area: the Y of the axis maximum. */
    public float getMaxY() {
        // 28 dp under the top padding leaves room for the value texts above the highest point.
        return getPaddingTop() + 28 * density;
    }

    /** Bottom of the plot area: the Y of the axis minimum. */
    public float getMinY() {
        // Example: height 480, no padding, density 3, labels on gives 480 - 72 = 408.
        float bottom = getHeight() - getPaddingBottom() - (drawAxisLabels || hasLabels() ? 24 * density : 4 * density);
        // Kept at least 1 px below getMaxY so a short view never gets a plot of zero or negative
        // height.
        return Math.max(getMaxY() + 1, bottom);
    }

    private boolean hasLabels() {
        for (LineChartData d : data) {
            if (d.showLabels) return true;
        }
        return false;
    }

    /**
     * Linear map: axisMin lands on getMinY and axisMax on getMaxY; with range 0..30, top 84 and
     * bottom 408, value 15 gives 408 - 15/30 * 324 = 246.
     */
    private float yOf(float value) {
        float top = getMaxY();
        float bottom = getMinY();
        int span = axisMax - axisMin;
        // A zero span would divide by zero; with 1 every value equal to axisMin sits on the
        // bottom.
        if (span == 0) span = 1;
        return bottom - (value - axisMin) / span * (bottom - top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is size columns plus horizontal padding, e.g. 7 columns of 168 px give 1176 px;
        // the width spec is ignored, so the view can outgrow a scrolling parent.
        int width = Math.max(getSuggestedMinimumWidth(), size * getItemWidth() + getPaddingLeft() + getPaddingRight());
        // Height follows the spec, and 160 dp is used only when the spec is UNSPECIFIED.
        int height = getDefaultSize((int) (160 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without an animation the points are drawn at their final positions.
        float progress = animation != null ? animation.progress : 1f;
        int itemWidth = getItemWidth();
        float top = getMaxY();
        float bottom = getMinY();

        gridPaint.setColor(chartStyle.dividerLineColor);
        if (chartStyle.showHorizontalGrid && chartStyle.gridRows > 0) {
            for (int r = 0; r <= chartStyle.gridRows; r++) {
                // Rows split the plot evenly; with gridRows 1 only the top and bottom lines are
                // drawn.
                float y = top + (bottom - top) * r / chartStyle.gridRows;
                canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, gridPaint);
            }
        }
        if (chartStyle.showVerticalGrid) {
            for (int i = 0; i <= size; i++) {
                float x = getPaddingLeft() + i * itemWidth;
                canvas.drawLine(x, top, x, bottom, gridPaint);
            }
        }
        if (drawReferenceLine && temperatureDividerMode == 0 && axisMin < 0 && axisMax > 0) {
            float y = yOf(0);
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, gridPaint);
        }

        textPaint.setColor(chartStyle.labelColor);
        // Cleared each frame so the list holds only the points of this draw.
        entryAreas.clear();
        for (LineChartData line : data) {
            // size caps how many values are drawn; with size 0 each series draws all of its
            // values.
            int n = Math.min(line.size(), size > 0 ? size : line.size());
            if (n == 0) continue;
            float[] xs = new float[n];
            float[] ys = new float[n];
            for (int i = 0; i < n; i++) {
                // Points sit in the middle of their column, e.g. column 2 at 168 px is x = 420
                // plus the left padding.
                xs[i] = getPaddingLeft() + i * itemWidth + itemWidth / 2f;
                // The animation grows each point up from the bottom of the plot.
                ys[i] = bottom - (bottom - yOf(line.values[i])) * progress;
            }
            Path path = new Path();
            path.moveTo(xs[0], ys[0]);
            for (int i = 1; i < n; i++) {
                if (line.smooth) {
                    // At the ends the missing neighbour is replaced by the point itself, so the
                    // tangent there is one-sided.
                    float prevX = i >= 2 ? xs[i - 2] : xs[i - 1];
                    float prevY = i >= 2 ? ys[i - 2] : ys[i - 1];
                    float nextX = i + 1 < n ? xs[i + 1] : xs[i];
                    float nextY = i + 1 < n ? ys[i + 1] : ys[i];
                    // The first control point leaves the previous point along the direction from
                    // the point before it to the current one; with xs 84, 252, 420 and factor 0.2,
                    // i = 2 gives c1x = 252 + 336 * 0.2 = 319.2.
                    float c1x = xs[i - 1] + (xs[i] - prevX) * smoothFactor;
                    float c1y = ys[i - 1] + (ys[i] - prevY) * smoothFactor;
                    // The second control point approaches the current point against the direction
                    // from the previous point to the next one.
                    float c2x = xs[i] - (nextX - xs[i - 1]) * smoothFactor;
                    float c2y = ys[i] - (nextY - ys[i - 1]) * smoothFactor;
                    path.cubicTo(c1x, c1y, c2x, c2y, xs[i], ys[i]);
                } else {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            // LinearGradient needs at least two colours; the area is closed down to the plot
            // bottom under the first and last points.
            if (line.gradientColors != null && line.gradientColors.length >= 2) {
                Path fill = new Path(path);
                fill.lineTo(xs[n - 1], bottom);
                fill.lineTo(xs[0], bottom);
                fill.close();
                // Vertical gradient from plot top to bottom; null positions spread the colours
                // evenly and CLAMP holds the end colours outside that band.
                fillPaint.setShader(new LinearGradient(0, top, 0, bottom, line.gradientColors, null, Shader.TileMode.CLAMP));
                canvas.drawPath(fill, fillPaint);
            }
            linePaint.setColor(line.lineColor);
            // thickness is halved after dp conversion, e.g. 4 at density 3 gives 6 px.
            linePaint.setStrokeWidth(line.thickness * density / 2f);
            canvas.drawPath(path, linePaint);

            // The shader is cleared because fillPaint is shared with the dots, which are drawn in
            // a flat colour.
            fillPaint.setShader(null);
            fillPaint.setColor(chartStyle.dotColor);
            for (int i = 0; i < n; i++) {
                if (line.showDots) {
                    canvas.drawCircle(xs[i], ys[i], chartStyle.dotRadius * density, fillPaint);
                }
                // Values appear only once the animation has finished, so no text rides on moving
                // points.
                if (line.showValues && progress >= 1f) {
                    // offset shifts only the shown text, not the plotted position; a whole result
                    // prints without decimals, others with one in US format, e.g. 18.0 gives 18
                    // and 18.46 gives 18.5.
                    float value = line.values[i] + (float) line.offset;
                    String text = value == (int) value ? String.valueOf((int) value) : String.format(java.util.Locale.US, "%.1f", value);
                    canvas.drawText(text, xs[i], ys[i] - 8 * density, textPaint);
                }
                if (line.showLabels && line.labels != null && i < line.labels.length && line.labels[i] != null) {
                    // Labels sit in the reserved strip, 6 dp above the bottom padding, whatever
                    // the point's height.
                    canvas.drawText(line.labels[i], xs[i], getHeight() - getPaddingBottom() - 6 * density, textPaint);
                }
                int half = itemWidth / 2;
                // The hit area is a full column wide and half a column high, centred on the point;
                // item width 168 gives a 168 by 84 px box.
                entryAreas.add(new Rect((int) xs[i] - half, (int) ys[i] - half / 2, (int) xs[i] + half, (int) ys[i] + half / 2));
            }
        }
    }
}
