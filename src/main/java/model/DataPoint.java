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

    /** The label text of each detail kind; 0 for a kind without a name. */
    public static int nameResOf(int type) {
        switch (type) {
            case 10:
                return R.string.feels_like;
            case 12:
                return R.string.point_dew_point;
            case 13:
                return R.string.Wech_wind;
            case 14:
                return R.string.point_wind_degree;
            case 15:
                return R.string.point_wind_direction;
            case 16:
                return R.string.point_wind_direction_code;
            case 17:
                return R.string.point_wind_gust;
            case 21:
                return R.string.co_humidity;
            case 22:
                return R.string.Accu_Visibility;
            case 24:
                return R.string.Accu_CloudCover;
            case 25:
                return R.string.Accu_Precipitation;
            case 26:
                return R.string.co_precipitation_probavility;
            case 27:
                return R.string.Accu_Rain;
            case 29:
                return R.string.Accu_Snow;
            case 30:
                return R.string.Accu_Ice;
            case 32:
                return R.string.co_uv_index;
            case 51:
                return R.string.point_max_feels_like;
            case 53:
                return R.string.point_min_feels_like;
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
