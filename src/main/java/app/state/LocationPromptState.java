package app.state;

import android.os.Build;

/**
 * Whether the location permission has to be asked for at run time: only on versions past
 * threshold, where permissions are granted at run time.
 */
public final class LocationPromptState {
    public static final int current = Build.VERSION.SDK_INT;
    public static final int threshold = Build.VERSION_CODES.LOLLIPOP_MR1;

    private LocationPromptState() {
    }
}
