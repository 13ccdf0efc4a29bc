package androidx.appcompat.app;

import android.util.Log;

/**
 * Shared small helpers: a debug line of a message and a value, and appending two texts.
 */
public final class p_2 {
    private p_2() {
    }

    public static String d(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static void e(String message, String value, String tag) {
        Log.d(tag, message + value);
    }
}
