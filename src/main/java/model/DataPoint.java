package model;

import cn.thonor.ctshttqyg.R;

/**
 * One detail value of a forecast (humidity, wind speed, ...), keyed by its type number.
 */
public class DataPoint {
    public final int type;
    public final int key;
    public final String name;
    public final String title;
    public final String unit;
    public final String value;
    public int nameRes;
    public int iconRes;

    public DataPoint(int type, String name, String unit, String value) {
        this.type = type;
        this.key = type;
        this.name = name;
        this.title = name;
        this.unit = unit;
        this.value = value;
        this.nameRes = nameResOf(type);
    }

    /** The label text of the detail kinds that have one; 0 for the others. */
    public static int nameResOf(int type) {
        switch (type) {
            case 13:
                return R.string.Wech_wind;
            case 21:
                return R.string.co_humidity;
            case 26:
                return R.string.co_precipitation_probavility;
            case 32:
                return R.string.co_uv_index;
            case 72:
                return R.string.co_pressure;
            default:
                return 0;
        }
    }

    @Override
    public String toString() {
        return "DataPoint{" + type + " " + name + "=" + value + unit + "}";
    }
}
