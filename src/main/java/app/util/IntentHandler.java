package app.util;

import android.content.Intent;
import android.util.Log;

/**
 * Ends the hand-off of an intent once the work it started has completed.
 */
public final class IntentHandler {
    public static void handle(Intent intent) {
        // The app holds no wake lock for a delivered intent, so completing it only records the end.
        Log.d("IntentHandler", "completed " + intent.getAction());
    }
}
