/*
 * Posts a notification for a city's latest alert once, where the alert is either an EarthquakeInfo
 * or a WeatherAlert. run takes the helper and data callback from the shared
 * MainNotificationCallback and looks up the helper's city. The id of the last alert notified is
 * kept under key_data_last_alert_id in the FeatureFlags preferences; an alert with that same id,
 * or with a null id, is skipped unless force is set. After posting, the new id is committed and
 * dataCallback.onAlertNotified is called.
 */
package app.weather.notify;

import model.EarthquakeInfo;
import model.WeatherAlert;

import android.content.Context;
import android.content.SharedPreferences;

import cn.thonor.ctshttqyg.R;


import g4.FeatureFlags;
import h4.DataCallback;
import h4.MainNotificationCallback;
import h4.NotificationHelper;

import java.util.Objects;

import app.tree.CityEntry;
import app.tree.CityManager;

/**
 * 气象预警通知任务 — 检测到新预警时弹出通知卡片。
 */
public final class WeatherAlertNotifier implements Runnable {

    /**
     * May be null; run then returns.
     */
    public final Context context;
    public final boolean force; // 为 true 时即使预警已推送过也再次推送

    public WeatherAlertNotifier(Context context, boolean force) {
        this.context = context;
        this.force = force;
    }

    @Override
    public final void run() {
        NotificationCallback callback = WeatherNotificationContext.callback;
        Context context = this.context;
        boolean force = this.force;
        MainNotificationCallback mainNotificationCallback = (MainNotificationCallback) callback;
        NotificationHelper notificationHelper = mainNotificationCallback.helper;
        DataCallback dataCallback = mainNotificationCallback.dataCallback;
        // Throws when the callback has no helper, before the context check.
        Objects.requireNonNull(notificationHelper);
        if (context == null) {
            return;
        }
        int cityId = notificationHelper.getCityId();
        // City ids of zero or below end the run without a lookup.
        if (cityId > 0) {
            CityEntry cityEntry = CityManager.getCity(cityId);
            if (cityEntry != null) {
                // getLatestAlert returns a plain Object; any type other than the two checked below
                // is ignored.
                Object alert = cityEntry.forecast.getLatestAlert();
                if (alert == null) {
                    return;
                }
                String lastAlertId = FeatureFlags.getPreferences().getString("key_data_last_alert_id", null);
                if (alert instanceof EarthquakeInfo) {
                    EarthquakeInfo earthquakeInfo = (EarthquakeInfo) alert;
                    String alertId = earthquakeInfo.id;
                    // Example: with stored id A, an alert with id B is posted and B is stored, and
                    // a later run with B returns; with force the alert is posted and stored even
                    // when the ids match.
                    if (force || (alertId != null && !alertId.equals(lastAlertId))) {
                        notificationHelper.showAlertNotification(context, cityEntry, earthquakeInfo.title, context.getResources().getString(earthquakeInfo.descriptionResId));
                        String newAlertId = earthquakeInfo.id;

                        SharedPreferences.Editor editor = FeatureFlags.getPreferences().edit();
                        editor.putString("key_data_last_alert_id", newAlertId);
                        // commit writes synchronously, so the id is stored before onAlertNotified
                        // runs and a quick rerun already sees it.
                        editor.commit();
                        dataCallback.onAlertNotified();
                        return;
                    }
                    return;
                }
                if (alert instanceof WeatherAlert) {
                    WeatherAlert weatherAlert = (WeatherAlert) alert;
                    String alertId = weatherAlert.id;
                    if (force || (alertId != null && !alertId.equals(lastAlertId))) {
                        // The label is the localized string with its {Source} placeholder removed
                        // and trimmed; the source name is appended after it.
                        String sourcePrefix = context.getString(R.string.Accu_Source_Colon_SourceName).replace("{Source}", "").trim();
                        StringBuilder sb = new StringBuilder();
                        // A null title or subtitle becomes the empty string, so a missing subtitle
                        // still leaves the joining space, as in "Storm ".
                        String empty = "";
                        String headline = weatherAlert.title;
                        if (headline == null) {
                            headline = empty;
                        }
                        sb.append(headline);
                        sb.append(" ");
                        String subtitle = weatherAlert.subtitle;
                        if (subtitle != null) {
                            empty = subtitle;
                        }
                        sb.append(empty);
                        String title = sb.toString();
                        String source = "";
                        String content;
                        // sourceName is preferred; source is used only when sourceName is null,
                        // and a null source leaves just the label.
                        if (weatherAlert.sourceName == null) {
                            StringBuilder b2 = new StringBuilder(sourcePrefix);
                            String fallbackSource = weatherAlert.source;
                            if (fallbackSource != null) {
                                source = fallbackSource;
                            }
                            b2.append(source);
                            content = b2.toString();
                        } else {
                            StringBuilder b3 = new StringBuilder(sourcePrefix);
                            String sourceName = weatherAlert.sourceName;
                            if (sourceName != null) {
                                source = sourceName;
                            }
                            b3.append(source);
                            content = b3.toString();
                        }
                        notificationHelper.showAlertNotification(context, cityEntry, title, content);
                        String newAlertId = weatherAlert.id;

                        // The same bookkeeping as the earthquake branch, so both alert kinds share
                        // one stored id.
                        SharedPreferences.Editor editor = FeatureFlags.getPreferences().edit();
                        editor.putString("key_data_last_alert_id", newAlertId);
                        editor.commit();
                        dataCallback.onAlertNotified();
                    }
                }
            }
        }
    }
}
