/*
 * Chart summary holder: items starts empty, and the numeric fields start null.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class ChartData {
    public Integer total;
    public List<SliceInfo> items = Collections.emptyList();
    public Integer count;
    public Double average;
}
