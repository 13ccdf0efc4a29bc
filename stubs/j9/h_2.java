// Stand-in for the ad network SDK's preconditions (the SDK is not served): d throws
// IllegalStateException with the message when not called on the main thread.
package j9;

import android.os.Looper;

public final class h_2 {
    private h_2() {
    }

    public static void d(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
