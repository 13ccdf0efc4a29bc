// Stand-in for the ad network SDK's logger (the SDK is not served): writes to the Android log.
package v9;

import android.util.Log;

public final class m10 {
    private static final String TAG = "Ads";

    private m10() {
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void i(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
