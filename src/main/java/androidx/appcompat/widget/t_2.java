package androidx.appcompat.widget;

import android.util.Log;

/**
 * Shared small helpers: a text followed by a number, and a debug line of a message and a number.
 */
public final class t_2 {
    private t_2() {
    }

    public static String a(String text, int number) {
        return text + number;
    }

    public static void e(String message, int number, String tag) {
        Log.d(tag, message + number);
    }
}
