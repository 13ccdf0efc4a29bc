package app.forecast;

/**
 * Tag constants of the forecast dialogs.
 */
public final class ForecastTags {
    public static final String TAG = "Forecast";

    private ForecastTags() {
    }
}
