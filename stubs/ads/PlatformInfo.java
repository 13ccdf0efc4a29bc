// Stand-in for the ad SDK's platform facts (the ad SDK is not served).
package ads;

import android.os.Build;

public final class PlatformInfo {
    /** The device's Android API level. */
    public static final int version = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
