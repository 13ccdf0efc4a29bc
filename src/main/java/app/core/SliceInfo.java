/*
 * Min, max, average and sum integers, all null until set.
 */
package app.core;

public final class SliceInfo {
    public Integer minValue;
    public Integer maxValue;
    public Integer avgValue;
    public Integer sumValue;
}
