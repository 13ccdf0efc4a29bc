/*
 * Each notification kind's number does several jobs: it is the channel-id suffix, the notification
 * id, and for the ongoing notification part of the pending-intent request code. Posting methods
 * first create the channels, then pick the city, build the content with NotificationCompatBuilder
 * and hand it to the system NotificationManager. When that manager is missing they do nothing.
 * Temperatures are kept in Celsius and converted to the unit in the preferences only for display.
 */
package h4;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.common.AppPreferences;
import app.support.NotificationCompatBuilder;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.weather.notify.NotificationCallbacks;

import cn.thonor.ctshttqyg.R;

import g4.FeatureFlags;

/**
 * Builds and posts the app's notifications: the ongoing weather notification, weather alerts and
 * temperature-change reminders. Each kind has its own channel, named by the package and the
 * kind's id, so that NotificationUtil.isChannelDisabled finds it.
 */
public class NotificationHelper {
    /**
     * Each kind number is also the notification id and the channel suffix, so changing one gives a
     * new channel id and leaves the old channel on devices that already created it.
     */
    public static final int ID_MAIN = 4112;
    public static final int ID_ALERT = 4113;
    public static final int ID_TEMPERATURE = 4114;

    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        // Keeps the application context when there is one, so a helper made from an activity does
        // not hold on to that activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The city the notifications are about: the chosen notification city, else the current city,
     * else the first city; -1 when there are none.
     */
    public int getCityId() {
        // Each candidate is checked against the loaded city list, so the stale id of a deleted
        // city falls through; ids of 0 or below count as unset.
        int cityId = AppPreferences.getNotifyCityId();
        CityManager.ensureLoaded();
        if (cityId > 0 && CityManager.getCity(cityId) != null) {
            return cityId;
        }
        cityId = AppPreferences.getCurrentCityId();
        if (cityId > 0 && CityManager.getCity(cityId) != null) {
            return cityId;
        }
        if (CityManager.getCityCount() > 0) {
            // When neither preference is valid, for example notify id 7 and current id 3 both
            // deleted, the first listed city is used.
            return CityManager.getCities().get(0).cityData.id;
        }
        return -1;
    }

    /**
     * A temperature in Celsius, rounded, in the unit the user chose.
     */
    public int convertTemperature(double celsius) {
        // Unit 0 means Celsius and any other value means Fahrenheit; for example, 21.4 °C becomes
        // round(70.52) = 71.
        if (AppPreferences.getTemperatureUnit() == 0) {
            return (int) Math.round(celsius);
        }
        return (int) Math.round(celsius * 9.0 / 5.0 + 32.0);
    }

    public String getTemperatureUnit() {
        return AppPreferences.getTemperatureUnit() == 0 ? "°C" : "°F";
    }

    public String getChannelId(Context context, int kind) {
        // The kind number is appended to the package name with no separator, so kind 4113 adds
        // "4113".
        return context.getPackageName() + kind;
    }

    public int getNotificationId(int kind) {
        return kind;
    }

    /**
     * Creates the channels of the three kinds (API 26+); creating an existing channel changes
     * nothing.
     */
    public void ensureChannel(Context context) {
        if (Build.VERSION.SDK_INT < 26 || notificationManager == null) {
            return;
        }
        createChannel(context, ID_MAIN, context.getString(R.string.notification_style), NotificationManager.IMPORTANCE_LOW);
        createChannel(context, ID_ALERT, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        createChannel(context, ID_TEMPERATURE, context.getString(R.string.temperture_change_notification), NotificationManager.IMPORTANCE_DEFAULT);
    }

    private void createChannel(Context context, int kind, String name, int importance) {
        NotificationChannel channel = new NotificationChannel(getChannelId(context, kind), name, importance);
        // The ongoing notification's channel makes no sound and shows no launcher badge. Android
        // keeps a channel's user-visible settings from when it was first created, so changing them
        // here does not affect devices that already have the channel.
        if (kind == ID_MAIN) {
            channel.setSound(null, null);
            channel.setShowBadge(false);
        }
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Intents a tap on a notification of the city opens.
     */
    public Intent[] buildClickIntents(int cityId) {
        // A registered remote callback takes over completely, and its result is returned as it is.
        if (NotificationCallbacks.remoteCallback != null) {
            return NotificationCallbacks.remoteCallback.getNotificationClickIntents(cityId);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            // Null when the package has no launch activity; callers then post the notification
            // without a tap action.
            return null;
        }
        // Needed because the intent is started from outside any activity task.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return new Intent[]{launch};
    }

    /**
     * Posts an alert of the city; a tap opens the city.
     */
    public void showAlertNotification(Context context, CityEntry cityEntry, String title, String content) {
        if (notificationManager == null) {
            return;
        }
        ensureChannel(context);
        NotificationCompatBuilder builder = new NotificationCompatBuilder(context, getChannelId(context, ID_ALERT));
        builder.notification.icon = R.drawable.ic_remote_notification_notify;
        builder.showWhen = true;
        builder.setContentTitle(cityEntry.cityData.cityName + ": " + title);
        builder.setContentText(content);
        Intent[] intents = buildClickIntents(cityEntry.cityData.id);
        if (intents != null) {
            // All alerts share one notification id and the request code 10001, so a new alert
            // replaces the previous notification and its tap target.
            builder.contentIntent = PendingIntent.getActivities(context, 10001, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        Notification notification = builder.build();
        // Auto-cancel removes the alert once it is tapped; the ongoing notification does not set
        // this flag.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(getNotificationId(ID_ALERT), notification);
    }

    /**
     * Brings every notification of the module up to date: today only the ongoing one.
     */
    public void refreshNotifications(Context context) {
        refreshMainNotification(context);
    }

    /**
     * Posts the ongoing notification of the notification city again (its current temperature and
     * weather, today's range), or removes it when it is switched off. A tap opens the city.
     */
    public void refreshMainNotification(Context context) {
        if (notificationManager == null) {
            return;
        }
        // When switched off, the ongoing notification is cancelled instead of being left on
        // screen.
        if (!FeatureFlags.isMainNotificationEnabled()) {
            notificationManager.cancel(getNotificationId(ID_MAIN));
            return;
        }
        ensureChannel(context);
        int cityId = getCityId();
        CityEntry entry = cityId > 0 ? CityManager.getCity(cityId) : null;
        NotificationCompatBuilder builder = new NotificationCompatBuilder(context, getChannelId(context, ID_MAIN));
        builder.notification.icon = R.drawable.ic_remote_notification_notify;
        // ONGOING_EVENT and NO_CLEAR keep the user from swiping the notification away.
        builder.notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        builder.showWhen = false;
        if (entry == null) {
            builder.setContentTitle(context.getString(R.string.app_name));
            builder.setContentText(context.getString(R.string.co_no_cities));
        } else {
            java.util.List<model.HourlyWeather> hourly = forecast.ForecastLoader.filterHourly(entry.getHourlyData());
            // The first hour that has not expired stands for the current weather; filterHourly
            // returns an empty list rather than null when there is no data.
            model.HourlyWeather now = hourly == null || hourly.isEmpty() ? null : hourly.get(0);
            java.util.List<model.DailyForecast> daily = forecast.ForecastLoader.filterDaily(entry.getDailyData());
            model.DailyForecast today = daily == null || daily.isEmpty() ? null : daily.get(0);
            if (now == null) {
                builder.setContentTitle(entry.cityData.cityName);
                builder.setContentText(context.getString(R.string.Wech_updatingData));
            } else {
                // For example, 21.4 in Celsius mode for Berlin gives the title "21°C  Berlin",
                // with two spaces.
                builder.setContentTitle(convertTemperature(now.temperature) + getTemperatureUnit() + "  " + entry.cityData.cityName);
                String text = now.description != null ? now.description : "";
                if (today != null) {
                    text += "  " + convertTemperature(today.maxTemp) + "/" + convertTemperature(today.minTemp) + getTemperatureUnit();
                }
                builder.setContentText(text);
            }
            Intent[] intents = buildClickIntents(entry.cityData.id);
            if (intents != null) {
                // The request code 200000 + 4112 = 204112 keeps this pending intent apart from the
                // alert's 10001, so updating one does not overwrite the other's intents.
                builder.contentIntent = PendingIntent.getActivities(context, 200000 + getNotificationId(ID_MAIN), intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
        }
        // Posting under the same id replaces the previous ongoing notification instead of adding a
        // second one.
        notificationManager.notify(getNotificationId(ID_MAIN), builder.build());
    }
}
