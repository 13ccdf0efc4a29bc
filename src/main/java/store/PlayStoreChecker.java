package store;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Tells whether the Google Play Store app is on the device.
 */
public final class PlayStoreChecker {
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";

    private PlayStoreChecker() {
    }

    /**
     * True when the Play Store app is installed.
     */
    public static boolean isAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the Play Store app is installed and enabled.
     */
    public static boolean isEnabled(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(PLAY_STORE_PACKAGE, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
