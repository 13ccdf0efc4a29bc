package airdata;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily forecast of one pollutant: a row per day with its average, highest and lowest
 * reading, the scale the column bars share, and the curve through the daily averages that spans
 * every row.
 */
public class DailyAirData {
    public final ArrayList<DailyAirEntry> entries = new ArrayList<>();
    public final Curve curve = new Curve();
    /**
     * The highest reading of all days; column bars are drawn against it.
     */
    public int scale;
    /**
     * Width of one day's row in pixels; the curve points are laid out at this pitch.
     */
    public int itemWidth;

    public static class DailyAirEntry {
        public final long timestamp;
        public final int avg;
        public final int max;
        public final int min;

        public DailyAirEntry(long timestamp, int avg, int max, int min) {
            this.timestamp = timestamp;
            this.avg = avg;
            this.max = max;
            this.min = min;
        }
    }

    /**
     * Points of the averages in chart coordinates and the smooth line through them. hasCurve is
     * set by the adapter when there are enough points to draw one.
     */
    public static class Curve {
        public List<PointF> points = new ArrayList<>();
        public Path linePath;
        public boolean hasCurve;
    }
}
