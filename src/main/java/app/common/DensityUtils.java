package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen measures and dp conversions.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    /**
     * Density-independent pixels to pixels, by the system display.
     */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float toPx(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    /**
     * Scales the activity's density so that the screen width measures designWidth dp, and layouts
     * in dp keep the proportions they were designed with. Text keeps the user's font scale.
     */
    public static void setDensity(Activity activity, float designWidth) {
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        float fontRatio = appMetrics.scaledDensity / appMetrics.density;
        float density = appMetrics.widthPixels / designWidth;
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = density;
        activityMetrics.scaledDensity = density * fontRatio;
        activityMetrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    /** Whether the list is null or has no entries. */
    public static boolean isEmpty(java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Tells the consumer the keyboard's height whenever the window insets of the activity's
     * content change (0 when the keyboard is hidden).
     */
    public static void observe(Activity activity, app.network2.InsetsConsumer consumer) {
        android.view.View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            consumer.onImeHeightChanged(insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.ime()).bottom);
            return insets;
        });
    }
}
