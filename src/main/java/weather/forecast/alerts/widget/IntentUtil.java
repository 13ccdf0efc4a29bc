package weather.forecast.alerts.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import net.fenvaro.android.xmlparser.PrivacyActivity;

/**
 * Opens the pages of the settings' about section.
 */
public final class IntentUtil {
    private IntentUtil() {
    }

    /** The privacy policy. */
    public static void intentToP(Context context) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The app's store page, where an update can be installed. */
    public static void intentToT(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on this device can open the store page.
        }
    }
}
