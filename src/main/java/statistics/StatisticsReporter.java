package statistics;

import android.content.Context;
import android.util.Log;

/**
 * Reports the app's statistics event. There is no statistics service in this build; the report is
 * written to the log, and counted.
 */
public final class StatisticsReporter {
    private static final String TAG = "StatisticsReporter";
    public static int reported;

    private StatisticsReporter() {
    }

    public static void report(Context context) {
        reported++;
        Log.d(TAG, "statistics event from " + context.getPackageName());
    }

    /**
     * Reports a named event with its value and parameter.
     */
    public static void reportEvent(Context context, String event, String value, String param) {
        reported++;
        Log.d(TAG, event + ": " + value + " (" + param + ")");
    }
}
