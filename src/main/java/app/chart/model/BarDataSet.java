package app.chart.model;

/**
 * One data set of a bar chart: a value per label and the colour its bars are filled with.
 */
public class BarDataSet extends BarEntry {
    public final String[] labels;
    public int color;

    public BarDataSet(String[] labels, float[] values) {
        super(values);
        this.labels = labels;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
