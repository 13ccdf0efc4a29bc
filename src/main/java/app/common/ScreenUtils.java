package app.common;

import android.content.res.Resources;

/**
 * Screen size conversions with the system display metrics.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
