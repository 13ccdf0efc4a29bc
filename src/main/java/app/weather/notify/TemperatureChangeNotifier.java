/*
 * Posts a notification when tomorrow's temperature differs from today's by at least a configured
 * amount. run looks up the notification city through the helper on the shared callback, keeps the
 * unexpired daily forecasts and compares the first two after the helper's unit conversion.
 * Thresholds come from the FeatureFlags preferences; the force flag skips the threshold test but
 * not the data checks. The notification goes out on the helper's channel, with a tap action from
 * WeatherNotificationContext.pendingIntentFactory when one is set.
 */
package app.weather.notify;

import app.tree.CityEntry;
import app.tree.CityManager;

import model.DailyForecast;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import cn.thonor.ctshttqyg.R;


import app.support.NotificationCompatBuilder;
import compat.CustomViewStyle;

import model.TimedItem;

import util.DebugLog;

import g4.FeatureFlags;
import h4.NotificationHelper;
import h4.MainNotificationCallback;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 温差通知任务 — 判断相邻两日温差是否达到提醒阈值，按需推送卡片。
 */
public final class TemperatureChangeNotifier implements Runnable {

    /**
     * May be null; run then returns without doing anything.
     */
    public final Context context;
    public final boolean force; // 为 true 时忽略阈值直接推送

    public TemperatureChangeNotifier(Context context, boolean force) {
        this.context = context;
        this.force = force;
    }

    @Override
    public final void run() {
        NotificationCallback callback = WeatherNotificationContext.callback;
        Context context = this.context;
        boolean force = this.force;
        NotificationHelper notificationHelper = ((MainNotificationCallback) callback).helper;
        // Throws when the callback carries no helper; this check comes before the null context
        // check.
        Objects.requireNonNull(notificationHelper);
        if (context == null) {
            return;
        }
        int cityId = notificationHelper.getCityId();
        CityEntry cityEntry = CityManager.getCity(cityId);
        if (cityEntry != null) {
            CityEntry.ForecastHolder forecastHolder = cityEntry.forecast;
            Objects.requireNonNull(forecastHolder);

            ArrayList filtered;
            ArrayList<DailyForecast> dailyList = forecastHolder.data.getDailyForecasts();
            // The list is filtered only while its last day is still unexpired; an empty list or an
            // expired last entry yields an empty result and no notification.
            if (!dailyList.isEmpty() && !((TimedItem) dailyList.get(dailyList.size() - 1)).isExpired()) {
                filtered = null;
                for (int i = 0; i < dailyList.size(); i++) {
                    TimedItem item = (TimedItem) dailyList.get(i);
                    if (!item.isExpired()) {
                        // Capacity is the count of entries from the first unexpired one to the
                        // end.
                        if (filtered == null) filtered = new ArrayList<>(dailyList.size() - i);
                        filtered.add(item);
                        if (filtered.size() == 0) break;
                    }
                }
                if (filtered == null) {
                    filtered = new ArrayList<>(0);
                }
            } else {
                filtered = new ArrayList<>(0);
            }
            // Two unexpired days are needed: index 0 is taken as today and index 1 as tomorrow.
            if (filtered.size() >= 2) {
                // Both keys default to Integer.MAX_VALUE when unset.
                int maxThreshold = FeatureFlags.getPreferences().getInt("key_data_temp_range_max", Integer.MAX_VALUE);
                int minThreshold = FeatureFlags.getPreferences().getInt("key_data_temp_range_min", Integer.MAX_VALUE);

                // An unset maximum key ends the check here.
                if (maxThreshold != Integer.MAX_VALUE && minThreshold != Integer.MIN_VALUE) {
                    // Signs are dropped, so -5 and 5 both act as 5; a zero switches off its own
                    // direction, and two zeros skip the notification.
                    int absMin = Math.abs(minThreshold);
                    int absMax = Math.abs(maxThreshold);

                    if (absMin > 0 || absMax > 0) {
                        if (filtered.size() >= 2) {
                            DailyForecast today = (DailyForecast) filtered.get(0);
                            DailyForecast tomorrow = (DailyForecast) filtered.get(1);
                            // Both differences are tomorrow minus today after unit conversion, so
                            // a positive value means warmer.
                            int maxTempDiff = notificationHelper.convertTemperature(tomorrow.maxTemp) - notificationHelper.convertTemperature(today.maxTemp);
                            int tempDiff = notificationHelper.convertTemperature(tomorrow.minTemp) - notificationHelper.convertTemperature(today.minTemp);
                            // The larger absolute change wins and ties go to the minimum: maxima
                            // 20 to 26 (+6) and minima 12 to 10 (-2) give 6, while +3 and -3 give
                            // -3.
                            if (Math.abs(maxTempDiff) > Math.abs(tempDiff)) {
                                tempDiff = maxTempDiff;
                            }
                            // Without force this returns unless a threshold is reached: with
                            // absMin 5 and absMax 4, +5 or more notifies as warming and -4 or less
                            // as cooling, while +4 or -3 return here.
                            if (!force && (absMax <= 0 || tempDiff > (-absMax)) && (absMin <= 0 || tempDiff < absMin)) {
                                return;
                            }
                            // A zero difference, which only force lets through, is worded as
                            // cooling.
                            String title = cityEntry.cityData.cityName + ": " + context.getString(tempDiff > 0 ? R.string.co_heating_remind : R.string.co_cooling_remind);
                            String tomorrowText = context.getString(R.string.co_tomorrow) + "(" + notificationHelper.convertTemperature(tomorrow.maxTemp) + "/" + notificationHelper.convertTemperature(tomorrow.minTemp) + notificationHelper.getTemperatureUnit() + ")";
                            // The difference keeps its sign, so a drop of 4 is appended as -4
                            // after the cooler text.
                            String content = tempDiff > 0 ? DebugLog.concat(tomorrowText, " ").append(context.getString(R.string.Yahoo_temperature_change_notification_warmer)).append(" ").append(tempDiff).append(notificationHelper.getTemperatureUnit()).toString() : DebugLog.concat(tomorrowText, " ").append(context.getString(R.string.Yahoo_temperature_change_notification_cooler)).append(" ").append(tempDiff).append(notificationHelper.getTemperatureUnit()).toString();
                            // The channel is ensured before the builder takes its id.
                            notificationHelper.ensureChannel(context);
                            NotificationCompatBuilder builder = new NotificationCompatBuilder(context, notificationHelper.getChannelId(context, 4114));
                            builder.notification.icon = R.drawable.ic_remote_notification_notify;
                            builder.showWhen = true;
                            builder.setLargeIcon(null);
                            builder.notification.when = System.currentTimeMillis();
                            builder.setContentTitle(title);
                            builder.setContentText(content);
                            // API 24 and below, and one manufacturer matched by name, get the
                            // plain notification; all others get the custom view style.
                            Notification notification = (Build.VERSION.SDK_INT <= 24 || Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) ? builder.build() : builder.setStyle(new CustomViewStyle()).build();
                            // Without a factory the notification has no tap action.
                            if (WeatherNotificationContext.pendingIntentFactory != null) {
                                // FLAG_UPDATE_CURRENT with the fixed request code makes a later
                                // notice update the same PendingIntent, and FLAG_IMMUTABLE stops
                                // its intents from being filled in by others.
                                notification.contentIntent = PendingIntent.getActivities(context, 10002,
                                        WeatherNotificationContext.pendingIntentFactory
                                                .buildIntents(notificationHelper.getCityId()),
                                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            }
                            notification.flags |= 16;
                            // Posted under the id the helper gives for the same key used for the
                            // channel.
                            notificationHelper.notificationManager.notify(notificationHelper.getNotificationId(4114), notification);
                        }
                    }
                }
            }
        }
    }
}
