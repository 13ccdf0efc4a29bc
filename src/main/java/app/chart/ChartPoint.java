/*
 * Holds one plotted point: its screen position, raw value and suffix, with formatValue appending
 * the suffix only when asPrice is true.
 */
package app.chart;

import android.graphics.PointF;

import format.FormatUtil;

public final class ChartPoint {

    public PointF position;
    public float value;
    public String suffix = "";

    public String formatValue(boolean asPrice) {
        return value == (int) value ? asPrice ? (int) value + suffix : FormatUtil.concat(new StringBuilder(), (int) value, "") : asPrice ? value + suffix : value + "";
    }
}
