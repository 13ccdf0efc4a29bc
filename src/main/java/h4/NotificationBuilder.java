package h4;

import android.content.Context;

/**
 * The notification helper the application creates for its own notifications.
 */
public final class NotificationBuilder extends NotificationHelper {

    public NotificationBuilder(Context context) {
        super(context);
    }
}
