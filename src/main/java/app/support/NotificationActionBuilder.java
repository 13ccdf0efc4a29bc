/*
 * Holds the fields of a notification action. The constructor always sets a fixed drawable icon, a
 * length-limited title and a content intent, leaves actions null, and turns timestamps and
 * generated replies on. getIcon can rebuild the icon from the stored resource id.
 */
package app.support;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

import cn.thonor.ctshttqyg.R;

public final class NotificationActionBuilder {

    @Deprecated
    public int iconResId;
    public IconCompat icon;

    public CharSequence title;
    public PendingIntent contentIntent;

    public final Bundle extras;
    public final RemoteInput[] actions;
    public final RemoteInput[] invisibleActions;

    public boolean showsTimestamp;

    public final boolean isEphemeral;
    public boolean isProgressIndicator;

    public boolean allowGeneratedReplies;
    public final int semanticAction;

    public NotificationActionBuilder(CharSequence title, PendingIntent contentIntent) {
        IconCompat icon = IconCompat.createWithResource(null, "", R.drawable.common_full_open_on_phone);
        Bundle extras = new Bundle();
        allowGeneratedReplies = true;
        this.icon = icon;
        // The resource id is copied only for resource-type icons; for other types iconResId stays
        // 0, which getIcon treats as absent.
        if (icon.getType() == Icon.TYPE_RESOURCE) {
            this.iconResId = icon.getResId();
        }
        // The title goes through NotificationBuilder.limitLength before it is stored.
        this.title = NotificationBuilder.limitLength(title);
        this.contentIntent = contentIntent;
        this.extras = extras;
        this.actions = null;
        this.invisibleActions = null;
        this.showsTimestamp = true;
        this.semanticAction = 0;
        this.allowGeneratedReplies = true;
        this.isEphemeral = false;
        this.isProgressIndicator = false;
    }

    public final IconCompat getIcon() {
        // rebuild the icon from its resource id when none is set
        if (icon == null && iconResId != 0) {
            icon = IconCompat.createWithResource(null, "", iconResId);
        }
        return icon;
    }

}
