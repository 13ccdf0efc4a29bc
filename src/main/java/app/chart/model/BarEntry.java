package app.chart.model;

/**
 * A row of values drawn as bars, one bar per label. values are the data; the chart copies them
 * into the drawn values in computePoints, so until then getValues still gives the bars on screen.
 */
public class BarEntry {
    public float[] values;
    /** The values the bars are drawn at, or null before the chart has computed them. */
    public float[] drawnValues;

    public BarEntry(float[] values) {
        this.values = values;
    }

    public int size() {
        return values.length;
    }

    /** A copy of the drawn values; zeros (one per value) before the first computePoints. */
    public float[] getValues() {
        if (drawnValues == null) {
            return new float[values.length];
        }
        return drawnValues.clone();
    }
}
