package app.common;

import android.content.Context;

import cn.thonor.ctshttqyg.R;

import java.util.Locale;

import model.DataPoint;

/**
 * Turns stored weather values into the units the user picked and into display text. Values are
 * stored in metric: temperatures in °C, wind speeds in km/h, precipitation in mm, visibility in km
 * and pressure in hPa. The unit settings are read from AppPreferences on every call.
 */
public final class WeatherFormat {

    /**
     * Unit labels by setting index: temperature, wind speed, precipitation, visibility, pressure.
     */
    public static final String[][] unitTable = {
            {"°C", "°F"},
            {"km/h", "mph", "m/s", "kt", "Beaufort"},
            {"mm", "cm", "in"},
            {"km", "mi"},
            {"hPa", "inHg", "mmHg"}};

    /**
     * Upper wind speed, in km/h, of Beaufort levels 0 to 11; level 12 is anything above the last.
     */
    private static final double[] BEAUFORT_LIMITS = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};

    private WeatherFormat() {
    }

    // ---- temperature

    /**
     * The temperature in the chosen unit, rounded: 21.6 °C gives 22, or 71 in Fahrenheit.
     */
    public static int convertTemperature(double celsius) {
        if (AppPreferences.getTemperatureUnit() == 1) {
            return (int) Math.round(celsius * 1.8 + 32.0);
        }
        return (int) Math.round(celsius);
    }

    /**
     * The rounded temperature in the chosen unit with a degree sign, e.g. "22°".
     */
    public static String formatTemperature(double celsius) {
        return convertTemperature(celsius) + "°";
    }

    public static String formatTemperature(String celsius) {
        return formatTemperature(Double.parseDouble(celsius));
    }

    /**
     * A temperature already in the chosen unit with that unit's label, e.g. "22°C".
     */
    public static String formatWithUnit(Context context, int temperature) {
        return temperature + unitTable[0][AppPreferences.getTemperatureUnit()];
    }

    // ---- wind

    /**
     * The wind speed in the chosen unit; with Beaufort, the level from 0 to 12.
     */
    public static float convertWindSpeed(double kmh) {
        switch (AppPreferences.getWindUnit()) {
            case 1:
                return (float) (kmh / 1.609344);
            case 2:
                return (float) (kmh / 3.6);
            case 3:
                return (float) (kmh / 1.852);
            case 4:
                return beaufortLevel(kmh);
            default:
                return (float) kmh;
        }
    }

    private static int beaufortLevel(double kmh) {
        for (int level = 0; level < BEAUFORT_LIMITS.length; level++) {
            if (kmh < BEAUFORT_LIMITS[level]) {
                return level;
            }
        }
        return BEAUFORT_LIMITS.length;
    }

    public static String getWindSpeedUnit() {
        return unitTable[1][AppPreferences.getWindUnit()];
    }

    private static String formatNumber(float value) {
        // Beaufort levels are whole numbers; other units keep one decimal when they have one.
        if (AppPreferences.getWindUnit() == 4 || value == (int) value) {
            return String.valueOf((int) value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    /**
     * A speed already in the chosen unit with that unit, e.g. "12.5 km/h".
     */
    public static String formatWindSpeed(Context context, float speed) {
        return formatNumber(speed) + " " + getWindSpeedUnit();
    }

    /**
     * A stored speed (km/h) in the chosen unit with that unit.
     */
    public static String formatWindSpeed(String kmh) {
        return formatWindValue(kmh) + " " + getWindSpeedUnit();
    }

    /**
     * A stored speed (km/h) as a number in the chosen unit, without the unit.
     */
    public static String formatWindValue(String kmh) {
        return formatNumber(convertWindSpeed(Double.parseDouble(kmh)));
    }

    /**
     * The speed range of a Beaufort level (0 to 12) in the chosen unit, e.g. "6-11 km/h"; level 12
     * reads "≥ 118 km/h" in km/h.
     */
    public static String formatWindLevelSpeed(int level) {
        String unit = AppPreferences.getWindUnit() == 4 ? unitTable[1][0] : getWindSpeedUnit();
        double low = level == 0 ? 0 : BEAUFORT_LIMITS[level - 1];
        if (level >= BEAUFORT_LIMITS.length) {
            return "≥ " + Math.round(inWindUnit(low)) + " " + unit;
        }
        double high = BEAUFORT_LIMITS[level] - 1;
        return Math.round(inWindUnit(low)) + "-" + Math.round(inWindUnit(Math.max(low, high))) + " " + unit;
    }

    private static double inWindUnit(double kmh) {
        // Beaufort ranges are shown in km/h.
        return AppPreferences.getWindUnit() == 4 ? kmh : convertWindSpeed(kmh);
    }

    /**
     * The compass point of a direction in degrees, e.g. "100" gives E.
     */
    public static String getWindDirection(String degrees) {
        double d = Double.parseDouble(degrees) % 360.0;
        if (d < 0) {
            d += 360.0;
        }
        int[] names = {R.string.Yahoo_weather_north, R.string.Yahoo_weather_north_north_east, R.string.Yahoo_weather_north_east,
                R.string.Yahoo_weather_east_north_east, R.string.Yahoo_weather_east, R.string.Yahoo_weather_east_south_east,
                R.string.Yahoo_weather_south_east, R.string.Yahoo_weather_south_south_east, R.string.Yahoo_weather_south,
                R.string.Yahoo_weather_south_south_west, R.string.Yahoo_weather_south_west, R.string.Yahoo_weather_west_south_west,
                R.string.Yahoo_weather_west, R.string.Yahoo_weather_west_north_west, R.string.Yahoo_weather_north_west,
                R.string.Yahoo_weather_north_north_west};
        // Sixteen sectors of 22.5°, the first centred on north.
        int sector = (int) ((d + 11.25) / 22.5) % 16;
        return ((Context) AppPreferences.app).getString(names[sector]);
    }

    // ---- precipitation, visibility, pressure

    public static String getPrecipitationUnit() {
        return unitTable[2][AppPreferences.getRainfallUnit()];
    }

    private static String convertPrecipitation(double mm) {
        switch (AppPreferences.getRainfallUnit()) {
            case 1:
                return String.format(Locale.getDefault(), "%.1f", mm / 10.0);
            case 2:
                return String.format(Locale.getDefault(), "%.2f", mm / 25.4);
            default:
                return String.format(Locale.getDefault(), "%.1f", mm);
        }
    }

    private static String convertVisibility(double km) {
        if (AppPreferences.getVisibilityUnit() == 1) {
            return String.format(Locale.getDefault(), "%.1f", km / 1.609344);
        }
        return String.format(Locale.getDefault(), "%.1f", km);
    }

    private static String convertPressure(double hpa) {
        switch (AppPreferences.getPressureUnit()) {
            case 1:
                return String.format(Locale.getDefault(), "%.2f", hpa * 0.0295299830714);
            case 2:
                return String.valueOf(Math.round(hpa * 0.750061683));
            default:
                return String.valueOf(Math.round(hpa));
        }
    }

    // ---- detail values (DataPoint)

    /**
     * The point's value in the chosen unit, without the unit. Types: 10, 12, 51, 53 temperatures; 13,
     * 17 wind speeds; 21, 24, 26 percentages; 22 visibility; 25, 27, 29 precipitation; 72
     * pressure. Any other type, or a value that is not a number, is shown as stored.
     */
    public static String formatValue(DataPoint point) {
        double value;
        try {
            value = Double.parseDouble(point.value);
        } catch (NumberFormatException | NullPointerException e) {
            return point.value == null ? "" : point.value;
        }
        switch (point.type) {
            case 10:
            case 12:
            case 51:
            case 53:
                return String.valueOf(convertTemperature(value));
            case 13:
            case 17:
                return formatNumber(convertWindSpeed(value));
            case 21:
            case 24:
            case 26:
                return String.valueOf(Math.round(value));
            case 22:
                return convertVisibility(value);
            case 25:
            case 27:
            case 29:
                return convertPrecipitation(value);
            case 72:
                return convertPressure(value);
            default:
                return point.value;
        }
    }

    /**
     * The unit of formatValue's text: the chosen unit for converted types, "%" for percentages,
     * otherwise the unit stored with the point.
     */
    public static String formatUnit(DataPoint point) {
        switch (point.type) {
            case 10:
            case 12:
            case 51:
            case 53:
                return unitTable[0][AppPreferences.getTemperatureUnit()];
            case 13:
            case 17:
                return getWindSpeedUnit();
            case 21:
            case 24:
            case 26:
                return "%";
            case 22:
                return unitTable[3][AppPreferences.getVisibilityUnit()];
            case 25:
            case 27:
            case 29:
                return getPrecipitationUnit();
            case 72:
                return unitTable[4][AppPreferences.getPressureUnit()];
            default:
                return point.unit == null ? "" : point.unit;
        }
    }

    /**
     * Value and unit together, e.g. "12.5 km/h" or "80%".
     */
    public static String formatDetail(DataPoint point) {
        String unit = formatUnit(point);
        if (unit.isEmpty() || "%".equals(unit) || unit.startsWith("°")) {
            return formatValue(point) + unit;
        }
        return formatValue(point) + " " + unit;
    }
}
