/*
 * Collects notification settings in public fields and chained setters, then build() copies them
 * into a platform Notification.Builder chosen by API level. The inner notification object carries
 * the small icon, time and flags; build reads those, applies the style after the text, colour and
 * icon, and attaches custom layouts through the builder from API 24 or directly onto the built
 * notification below it. Flags gathered on the inner notification are OR-ed onto the result last.
 */
package app.support;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

/**
 * Builds a notification on any API level. The fields are set directly: notification carries the
 * small icon, flags and time; contentView and bigContentView are custom layouts; a style is
 * applied where the platform has it.
 */
public class NotificationCompatBuilder {

    /**
     * A notification style, applied to the platform builder.
     */
    public abstract static class Style {
        /**
         * Called by build after title, text, icon and colour are set but before the custom
         * layouts, so a style can replace those earlier settings.
         */
        public abstract void apply(Notification.Builder builder);
    }

    public final Context context;
    public final String channelId;
    /**
     * build reads only icon, when and flags from this object; the small icon must be set here
     * because no setter covers it.
     */
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public Bitmap largeIcon;
    public boolean showWhen = true;
    /**
     * Zero means no colour: build skips setColor for 0, so a colour whose int value is 0 cannot be
     * applied.
     */
    public int color = 0;
    public boolean colorized;
    /**
     * Marks that colorized was chosen; without it build leaves the platform default, and build
     * applies it only from API 26.
     */
    public boolean colorizedSet;
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public Style style;
    public Uri sound;

    public NotificationCompatBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The shown time defaults to when this builder was created, not when build runs.
        notification.when = System.currentTimeMillis();
    }

    public NotificationCompatBuilder setContentTitle(CharSequence title) {
        this.contentTitle = title;
        return this;
    }

    public NotificationCompatBuilder setContentText(CharSequence text) {
        this.contentText = text;
        return this;
    }

    public NotificationCompatBuilder setLargeIcon(Bitmap icon) {
        this.largeIcon = icon;
        return this;
    }

    public NotificationCompatBuilder setAutoCancel(boolean autoCancel) {
        if (autoCancel) {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            // Clears only the auto-cancel bit; any other flags already set stay.
            notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
        return this;
    }

    /**
     * The sound below API 26; from API 26 on the channel's sound plays.
     */
    public NotificationCompatBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    public NotificationCompatBuilder setStyle(Style style) {
        this.style = style;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        // From API 26 the platform builder takes the channel id; older levels use the constructor
        // without it and never read channelId.
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setSmallIcon(notification.icon);
        builder.setWhen(notification.when);
        builder.setShowWhen(showWhen);
        if (contentTitle != null) {
            builder.setContentTitle(contentTitle);
        }
        if (contentText != null) {
            builder.setContentText(contentText);
        }
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (sound != null && Build.VERSION.SDK_INT < 26) {
            builder.setSound(sound);
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        if (color != 0) {
            builder.setColor(color);
        }
        if (colorizedSet && Build.VERSION.SDK_INT >= 26) {
            builder.setColorized(colorized);
        }
        if (style != null) {
            style.apply(builder);
        }
        // The custom-view setters exist only from API 24; below that the layouts are written into
        // the built notification's fields after builder.build().
        if (Build.VERSION.SDK_INT >= 24) {
            if (contentView != null) {
                builder.setCustomContentView(contentView);
            }
            if (bigContentView != null) {
                builder.setCustomBigContentView(bigContentView);
            }
        }
        Notification built = builder.build();
        if (Build.VERSION.SDK_INT < 24) {
            if (contentView != null) {
                built.contentView = contentView;
            }
            if (bigContentView != null) {
                built.bigContentView = bigContentView;
            }
        }
        // OR-ing adds this builder's flags, such as auto-cancel, to whatever builder.build() set,
        // without clearing any of them.
        built.flags |= notification.flags;
        return built;
    }
}
