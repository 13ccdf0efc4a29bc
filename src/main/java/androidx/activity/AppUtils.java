package androidx.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.preference.PreferenceManager;

import java.lang.ref.Reference;

/**
 * The app's small shared helpers: typed reads and writes of the default preferences, the air
 * quality map settings, and screen measures.
 */
public final class AppUtils {
    /**
     * The application context, set when the application is created; the air quality map settings
     * are read through it.
     */
    public static Reference<Context> appContext;

    private AppUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static float getFloat(Context context, String key, float defValue) {
        return prefs(context).getFloat(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private static Context context() {
        return appContext == null ? null : appContext.get();
    }

    /**
     * Marker style of the air quality map: 0 the first radio, 1 the second.
     */
    public static int getAirMarkerStyle() {
        return getInt(context(), "air_marker_style", 0);
    }

    public static void setAirMarkerStyle(int markerStyle) {
        putInt(context(), "air_marker_style", markerStyle);
    }

    /**
     * Map style of the air quality map, the index of its style tab.
     */
    public static int getAirMapStyle() {
        return getInt(context(), "air_map_style", 0);
    }

    /**
     * Whether the air quality map shows its level tips.
     */
    public static boolean isAirLevelTipsShown() {
        return getBoolean(context(), "tips_air_level", false);
    }

    /**
     * Rethrows errors no caller should swallow; other throwables return.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * Density-independent pixels to pixels.
     */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Height of the status bar in pixels, 0 when the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
