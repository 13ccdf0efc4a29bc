package util;

import android.util.Log;

/**
 * Small string and debug-log helpers: builders started with a text, and debug lines made of a
 * builder and a value.
 */
public final class DebugLog {
    private DebugLog() {
    }

    /** "key" followed by the separator, ready for the value. */
    public static StringBuilder keyEquals(String key, String separator) {
        return new StringBuilder().append(key).append(separator);
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void log(StringBuilder builder, String value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }

    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }

    public static void e(String message, int value, String tag) {
        Log.e(tag, message + value);
    }

    /**
     * The name of a type usage code: 1 common, 2 supertype; 0 stands for null.
     */
    public static String describeUsage(int code) {
        switch (code) {
            case 1:
                return "COMMON";
            case 2:
                return "SUPERTYPE";
            default:
                return "null";
        }
    }
}
