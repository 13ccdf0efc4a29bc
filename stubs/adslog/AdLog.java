// Stand-in for the ad network SDK's logger (the SDK is not served): writes to the Android log.
package adslog;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
