package app.common;

import android.content.Context;
import android.os.Build;
import android.view.WindowInsets;

/**
 * Reads the window insets the system hands to a window.
 */
public final class WindowInsetsUtils {

    private WindowInsetsUtils() {
    }

    /**
     * True when the screen has a display cutout (notch) that the insets report (API 28+).
     */
    public static boolean hasNotch(Context context, WindowInsets insets) {
        if (insets == null || Build.VERSION.SDK_INT < 28) {
            return false;
        }
        return insets.getDisplayCutout() != null;
    }
}
