package chartdata;

/**
 * One line series of a trend chart: a label and a value per entry, and how the line is drawn.
 */
public class LineChartData {
    public final String[] labels;
    public final float[] values;
    /** Wind directions in degrees per entry, or null. */
    public double[] directions;
    /** Icon resource per entry, or null. */
    public int[] iconResIds;
    /** The amount the values were shifted by (the feels-like minimum), added back for value text. */
    public double offset;
    public boolean shifted;
    public int lineColor;
    public float thickness = 2f;
    public int[] gradientColors;
    public boolean smooth;
    public boolean showDots;
    public boolean showLabels;
    public boolean showValues;

    public LineChartData(String[] labels, float[] values) {
        this.labels = labels;
        this.values = values;
    }

    public LineChartData(String[] labels, float[] values, double[] directions) {
        this(labels, values);
        this.directions = directions;
    }

    /**
     * Feels-like series: values were shifted up by -min unless noPositive, so the value text adds
     * min back in that case.
     */
    public LineChartData(String[] labels, double[] values, double min, int[] iconResIds, boolean noPositive) {
        this(labels, toFloats(values));
        this.iconResIds = iconResIds;
        this.shifted = min < 0 && !noPositive;
        this.offset = shifted ? min : 0;
    }

    private static float[] toFloats(double[] values) {
        float[] result = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (float) values[i];
        }
        return result;
    }

    public int size() {
        return values.length;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    /** The line is drawn as a smooth curve. */
    public void applyLineStyle() {
        this.smooth = true;
    }

    public void setGradientFill(int[] colors) {
        this.gradientColors = colors;
    }

    public void setThickness(float thickness) {
        this.thickness = thickness;
    }

    /** A dot is drawn at each entry. */
    public void applyDotStyle() {
        this.showDots = true;
    }
}
