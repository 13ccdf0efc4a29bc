/*
 * Reads one key from this private preferences file, choosing the typed getter by the default's
 * runtime class.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed reads of the launch screen's own settings file; the type of the default picks the getter.
 */
public final class Prefs {
    public static final String FILE_NAME = "music_share_date";

    private Prefs() {
    }

    /**
     * Only String, Integer, Boolean, Float and Long defaults are handled; any other default,
     * including null, returns null without reading. If the stored value has a different type than
     * the default, SharedPreferences throws ClassCastException.
     */
    public static Object get(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defValue instanceof String) {
            return sp.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        return null;
    }
}
