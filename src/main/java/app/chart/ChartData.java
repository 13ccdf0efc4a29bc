/*
 * Turns integer series into screen points for a curve chart, either one series through
 * layoutSingle or two series on a shared vertical scale through layoutDual. Each layout finds the
 * minimum and maximum value and derives a pixels-per-unit scale from the chart height. It then
 * stores each point twice: as a PointF in points or points2, and as a ChartPoint in labels or
 * labels2 that holds that same PointF, the raw value and the current unit. maxY and minY follow
 * the pixel y extremes of the points laid out.
 */
package app.chart;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.common.DensityUtils;

public final class ChartData {

    /**
     * Start at opposite extremes so the first point sets both; neither layout resets them, so they
     * carry over between calls.
     */
    public int maxY = Integer.MIN_VALUE;
    public int minY = Integer.MAX_VALUE;
    public ArrayList points, points2;
    public ArrayList labels, labels2;
    public float maxValue, minValue;
    public int count;
    public String unit;

    public ChartData() {
        unit = "";
    }


    public final void layoutSingle(List<Integer> chartData, int chartWidth, int chartHeight) {

        // An empty list returns at once, leaving points, labels and the value range from any
        // earlier layout untouched.
        if (chartData.size() == 0)
            return;
        count = chartData.size();

        points = new ArrayList<PointF>();

        maxValue = Integer.MIN_VALUE;
        minValue = Integer.MAX_VALUE;

        for (int i = 0; i < count; i++) {
            float value = chartData.get(i);
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
        }

        float margin = DensityUtils.toPx(30);
        // Doubling the range keeps the curve in the lower part of the height: with a margin of 30,
        // height 200 and values 10 and 20, scale is 170 / 20 = 8.5, so 10 lands at y 170 and 20 at
        // y 85. A flat series uses a range of 1, putting every point at height minus margin.
        float range = (maxValue - minValue) * 2;
        float scale = Math.abs(chartHeight - margin) / (range == 0 ? 1 : range);
        final float stepWidth = chartWidth;
        final float stepHeight = chartHeight;

        labels = new ArrayList();

        boolean rightToLeft = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

        for (int i = 0; i < count; i++) {
            float val = (float) chartData.get(i) - minValue;

            ChartPoint a = new ChartPoint();
            // Points are one full chartWidth apart, the first one margin in from the left.
            final float x = (stepWidth * i) + margin;
            final float y = stepHeight - (val * scale + margin) / 1;
            // Right-to-left locales mirror x as chartWidth - margin - chartWidth * i, so later
            // points move further left.
            if (rightToLeft) {
                a.position = new PointF(stepWidth - margin - (stepWidth * i), y);
            } else {
                a.position = new PointF(x, y);
            }
            points.add(a.position);
            if (maxY < ((PointF) points.get(points.size() - 1)).y) {
                maxY = (int) ((PointF) points.get(points.size() - 1)).y;
            }
            if (minY > y) {
                minY = (int) ((PointF) points.get(points.size() - 1)).y;
            }
            // The suffix takes unit's value at this moment, so unit must be set before laying out.
            a.suffix = unit;
            a.value = chartData.get(i);
            labels.add(a);
        }
    }

    /**
     * chartData2 must hold at least as many items as chartData1, since both are read up to
     * chartData1's size; the margin here is half the chart width.
     */
    public final void layoutDual(List<Integer> chartData1, List<Integer> chartData2, int chartWidth, int chartHeight, float divisor) {

        if (chartData1.size() == 0)
            return;
        count = chartData1.size();

        points = new ArrayList<PointF>();
        points2 = new ArrayList<PointF>();

        maxValue = Integer.MIN_VALUE;
        minValue = Integer.MAX_VALUE;

        for (int i = 0; i < count; i++) {
            float value = chartData1.get(i);
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
            value = chartData2.get(i);
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
        }

        float margin = chartWidth / 2.0f;
        // Both series share one range and scale, and y is then divided by divisor. With width 100
        // (margin 50), height 200 and values 0 and 10, scale is 150 / 15 = 10, so 10 maps to y 50
        // with divisor 1 and to y 125 with divisor 2.
        float range = (maxValue - minValue) * 1.5f;
        float scale = Math.abs(chartHeight - margin) / (range == 0 ? 1 : range);
        final float stepWidth = chartWidth;
        final float stepHeight = chartHeight;

        labels = new ArrayList();
        labels2 = new ArrayList();

        boolean rightToLeft = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

        for (int i = 0; i < count; i++) {
            float val = (float) chartData1.get(i) - minValue;

            ChartPoint a = new ChartPoint();
            final float x = (stepWidth * i) + margin;
            final float y = stepHeight - (val * scale + margin) / divisor;
            if (rightToLeft) {
                a.position = new PointF(stepWidth - margin - (stepWidth * i), y);
            } else {
                a.position = new PointF(x, y);
            }
            points.add(a.position);
            a.suffix = unit;
            a.value = chartData1.get(i);
            labels.add(a);

            if (maxY < ((PointF) points.get(points.size() - 1)).y) {
                maxY = (int) ((PointF) points.get(points.size() - 1)).y;
            }
            if (minY > y) {
                minY = (int) ((PointF) points.get(points.size() - 1)).y;
            }
        }

        for (int i = 0; i < count; i++) {
            float val = (float) chartData2.get(i) - minValue;

            ChartPoint a = new ChartPoint();
            final float x = (stepWidth * i) + margin;
            final float y = stepHeight - (val * scale + margin) / divisor;
            if (rightToLeft) {
                a.position = new PointF(stepWidth - margin - (stepWidth * i), y);
            } else {
                a.position = new PointF(x, y);
            }
            points2.add(a.position);
            a.suffix = unit;
            a.value = chartData2.get(i);
            labels2.add(a);

            if (maxY < ((PointF) points2.get(points2.size() - 1)).y) {
                maxY = (int) ((PointF) points2.get(points2.size() - 1)).y;
            }
            if (minY > y) {
                minY = (int) ((PointF) points2.get(points2.size() - 1)).y;
            }
        }
    }

    /**
     * Uses a degree sign as the unit; label is not kept.
     */
    public ChartData(String label) {
        unit = "°";
    }
}
