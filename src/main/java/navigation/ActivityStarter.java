package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens a screen by its class. A context that is not an activity gets a new task, as Android
 * requires for starts from outside an activity.
 */
public final class ActivityStarter {

    private ActivityStarter() {
    }

    public static void start(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
