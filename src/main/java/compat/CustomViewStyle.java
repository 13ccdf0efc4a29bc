package compat;

import android.app.Notification;
import android.os.Build;

import app.support.NotificationCompatBuilder;

/**
 * Shows custom content views inside the system's notification decoration (API 24+; earlier the
 * custom views replace the whole notification).
 */
public final class CustomViewStyle extends NotificationCompatBuilder.Style {
    @Override
    public void apply(Notification.Builder builder) {
        if (Build.VERSION.SDK_INT >= 24) {
            builder.setStyle(new Notification.DecoratedCustomViewStyle());
        }
    }
}
