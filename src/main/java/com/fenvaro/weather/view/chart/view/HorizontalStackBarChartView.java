/*
 * Draws a horizontal stacked bar chart. The caller adds BarDataSet objects, sets the axis range
 * and calls show, which snapshots each set's values, computes the bar rectangles into regions and
 * starts the animation. Each onDraw asks currentValues for the values at the animation's progress,
 * turns them into rectangles with barRects, and paints the axis, bars, value texts and optional
 * row labels. Bars of row i from every set are stacked in value units, and xOf maps values to
 * pixels over axisMin..axisMax. Nothing is drawn until show has run.
 */
package com.fenvaro.weather.view.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.chart.animation.ChartAnimation;
import app.chart.model.BarDataSet;
import app.chart.model.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal bars, one row per label, with the data sets stacked in each row: positive values grow
 * to the right of the axis' zero and negative ones to the left, each set in its own colour. The X
 * axis runs from the range set by setAxisRange, with a tick every step.
 */
public class HorizontalStackBarChartView extends View {

    public static class LabelStyle {
        /** 0: no row labels; 1: each row's label is drawn before the row. */
        public int mode;
        public int color = Color.parseColor("#DE000000");
    }

    public final LabelStyle labelStyle = new LabelStyle();
    /**
     * Live list that getData hands out as is; index s here matches the colour, rectangles and
     * labels of set s.
     */
    public final List<BarEntry> dataSets = new ArrayList<>();
    /** Per data set, the rectangle of each bar at its drawn value. */
    public final List<List<RectF>> regions = new ArrayList<>();
    /**
     * Set by show; while it is playing, onDraw blends toward its target values by its progress.
     */
    public ChartAnimation chartAnimation;
    /** Set once show has computed the bars. */
    public boolean readyToDraw;
    /**
     * Axis range in data units; the defaults map 0..1 across the plot width until setAxisRange is
     * called.
     */
    public float axisMin = 0f;
    public float axisMax = 1f;
    public float axisStep = 1f;

    private final float density;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalStackBarChartView(Context context) {
        this(context, null);
    }

    public HorizontalStackBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        barPaint.setStyle(Paint.Style.FILL);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(density);
        axisPaint.setColor(Color.parseColor("#1F000000"));
        textPaint.setTextSize(12 * density);
    }

    public List<BarEntry> getData() {
        return dataSets;
    }

    public void addData(BarDataSet set) {
        dataSets.add(set);
    }

    /** Replaces the values of the set at index; they are drawn after the next computePoints. */
    public void updateValues(int index, float[] values) {
        // Throws IndexOutOfBoundsException for an index outside dataSets; the array is stored as
        // given.
        dataSets.get(index).values = values;
    }

    public void setAxisRange(float min, float max, float step) {
        axisMin = min;
        axisMax = max;
        axisStep = step;
    }

    /** The bars take the sets' current values. */
    public void computePoints() {
        for (BarEntry set : dataSets) {
            // clone gives drawnValues its own copy, so later writes to the values array do not
            // reach it until computePoints runs again.
            set.drawnValues = set.values.clone();
        }
    }

    /** Fills regions with each set's bar rectangles at the given sets' drawn values. */
    public void defineRegions(List<List<RectF>> regions, List<BarEntry> sets) {
        List<float[]> values = new ArrayList<>(sets.size());
        for (BarEntry set : sets) {
            values.add(set.getValues());
        }
        // regions is cleared before refilling, so passing the field itself, as show does, replaces
        // the old rectangles instead of appending to them.
        regions.clear();
        // The rectangles use the view's current width and height, so they match the size the view
        // had at the time of the call.
        regions.addAll(barRects(values));
    }

    /** Computes the bars and plays the animation, which grows them from the axis' zero. */
    public void show(ChartAnimation animation) {
        computePoints();
        defineRegions(regions, dataSets);
        readyToDraw = true;
        chartAnimation = animation;
        animation.chart = this;
        // With both lists null, currentValues blends from zeros to each set's own values; a value
        // of 40 at progress 0.25 is drawn as 10.
        animation.fromValues = null;
        animation.toValues = null;
        animation.play(this);
    }

    private float labelWidth() {
        // Any mode but 1 leaves no label strip, so bars start at the left padding.
        if (labelStyle.mode != 1) {
            return 0f;
        }
        float width = 0f;
        for (BarEntry set : dataSets) {
            // The width is the widest label of any BarDataSet, though only the first set's labels
            // are drawn; other BarEntry types add nothing.
            if (set instanceof BarDataSet) {
                for (String label : ((BarDataSet) set).labels) {
                    width = Math.max(width, textPaint.measureText(label));
                }
            }
        }
        return width;
    }

    private float xOf(float value, float left, float width) {
        float span = axisMax - axisMin;
        // A range of zero or less would divide by zero, so every value then lands on the left
        // edge.
        if (span <= 0) {
            return left;
        }
        // Linear map: with axisMin -10, axisMax 30, left 40 and width 400, value 0 lands at 40 +
        // 10/40*400 = 140.
        return left + (value - axisMin) / span * width;
    }

    /** Per set, the bar rectangle of each row, stacking the sets outwards from zero. */
    private List<List<RectF>> barRects(List<float[]> values) {
        List<List<RectF>> rects = new ArrayList<>(values.size());
        int rows = 0;
        for (float[] v : values) {
            // The row count is the length of the longest set, so shorter sets have no bar in the
            // last rows.
            rows = Math.max(rows, v.length);
        }
        float left = getPaddingLeft() + labelWidth();
        float width = getWidth() - getPaddingRight() - left;
        float top = getPaddingTop();
        // 8 dp are kept free at the bottom for the X axis; onDraw puts axisY at the same height.
        float height = getHeight() - getPaddingBottom() - top - 8 * density;
        // With no values at all rowHeight is 0, the arrays are empty and the loops below add
        // nothing.
        float rowHeight = rows == 0 ? 0 : height / rows;
        float[] positive = new float[rows];
        float[] negative = new float[rows];
        for (float[] v : values) {
            List<RectF> setRects = new ArrayList<>(v.length);
            for (int i = 0; i < v.length; i++) {
                // Each bar is inset by 20% of the row height at top and bottom, so it fills the
                // middle 60% of its row.
                float rowTop = top + i * rowHeight + rowHeight * 0.2f;
                float rowBottom = top + (i + 1) * rowHeight - rowHeight * 0.2f;
                float start;
                float end;
                // Stacking in value units per row: for sets 5, 3 and -2 in row 0, the bars span
                // 0..5, 5..8 and -2..0. A zero counts as positive and gives an empty bar at the
                // current positive end.
                if (v[i] >= 0) {
                    start = positive[i];
                    end = positive[i] + v[i];
                    positive[i] = end;
                } else {
                    end = negative[i];
                    start = negative[i] + v[i];
                    negative[i] = start;
                }
                // Only the two ends are mapped to pixels, and start is the lower value for both
                // signs, so left never exceeds right.
                setRects.add(new RectF(xOf(start, left, width), rowTop, xOf(end, left, width), rowBottom));
            }
            rects.add(setRects);
        }
        return rects;
    }

    /** The values to draw now: between the animation's old and new values while it plays. */
    private List<float[]> currentValues() {
        List<float[]> values = new ArrayList<>(dataSets.size());
        ChartAnimation animation = chartAnimation;
        boolean playing = animation != null && animation.isPlaying();
        for (int s = 0; s < dataSets.size(); s++) {
            float[] shown = dataSets.get(s).getValues();
            if (playing) {
                float p = animation.progress;
                // A missing or too short fromValues falls back to zeros, and a missing toValues to
                // the set's values, which is what show's null lists rely on.
                float[] from = animation.fromValues != null && s < animation.fromValues.size()
                        ? (float[]) animation.fromValues.get(s) : new float[shown.length];
                float[] to = animation.toValues != null && s < animation.toValues.size()
                        ? (float[]) animation.toValues.get(s) : shown;
                for (int i = 0; i < shown.length; i++) {
                    float a = i < from.length ? from[i] : 0f;
                    float b = i < to.length ? to[i] : shown[i];
                    // Linear blend: from 10 to 30 at progress 0.5 gives 20.
                    shown[i] = a + (b - a) * p;
                }
            }
            values.add(shown);
        }
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before show, or with no sets, nothing is drawn, not even the axis.
        if (!readyToDraw || dataSets.isEmpty()) {
            return;
        }
        float left = getPaddingLeft() + labelWidth();
        float width = getWidth() - getPaddingRight() - left;
        float axisY = getHeight() - getPaddingBottom() - 8 * density;
        // zero line and the X axis with a tick every step
        float zeroX = xOf(0f, left, width);
        canvas.drawLine(zeroX, getPaddingTop(), zeroX, axisY, axisPaint);
        canvas.drawLine(left, axisY, left + width, axisY, axisPaint);
        if (axisStep > 0) {
            // The axisStep check keeps a zero or negative step from looping forever; with 0..100
            // and step 25, ticks fall at 0, 25, 50, 75 and 100.
            for (float v = axisMin; v <= axisMax; v += axisStep) {
                float x = xOf(v, left, width);
                canvas.drawLine(x, axisY, x, axisY + 3 * density, axisPaint);
            }
        }
        List<float[]> values = currentValues();
        // Rectangles are rebuilt each frame from the animated values, not taken from regions, so s
        // and i index values and rects alike.
        List<List<RectF>> rects = barRects(values);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int s = 0; s < rects.size(); s++) {
            BarEntry set = dataSets.get(s);
            // Sets that are not a BarDataSet are painted gray.
            barPaint.setColor(set instanceof BarDataSet ? ((BarDataSet) set).color : Color.GRAY);
            List<RectF> setRects = rects.get(s);
            for (int i = 0; i < setRects.size(); i++) {
                RectF r = setRects.get(i);
                canvas.drawRect(r, barPaint);
                float value = values.get(s)[i];
                // Zero values get no text; the others show their absolute value truncated to an
                // int, so -7.8 reads 7.
                if (value != 0) {
                    String text = String.valueOf((int) Math.abs(value));
                    // Ascent is negative and descent positive, so subtracting their mean puts the
                    // baseline where the glyphs sit centred on the bar.
                    float textY = r.centerY() - (fm.ascent + fm.descent) / 2;
                    textPaint.setColor(labelStyle.color);
                    if (value > 0) {
                        textPaint.setTextAlign(Paint.Align.LEFT);
                        // Positive values are written 2 dp past the bar's right end and negative
                        // ones 2 dp before its left end, both away from zero.
                        canvas.drawText(text, r.right + 2 * density, textY, textPaint);
                    } else {
                        textPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(text, r.left - 2 * density, textY, textPaint);
                    }
                }
            }
        }
        // row labels before the rows
        if (labelStyle.mode == 1 && dataSets.get(0) instanceof BarDataSet && !rects.isEmpty()) {
            // Only the first set's labels are drawn, beside its rows, in the strip labelWidth
            // reserved at the left padding; labels beyond that set's rows are skipped.
            String[] labels = ((BarDataSet) dataSets.get(0)).labels;
            textPaint.setColor(labelStyle.color);
            textPaint.setTextAlign(Paint.Align.LEFT);
            List<RectF> firstRects = rects.get(0);
            for (int i = 0; i < labels.length && i < firstRects.size(); i++) {
                float textY = firstRects.get(i).centerY() - (fm.ascent + fm.descent) / 2;
                canvas.drawText(labels[i], getPaddingLeft(), textY, textPaint);
            }
        }
    }
}
