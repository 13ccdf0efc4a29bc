package app.settings;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.content.SharedPreferences;
import android.util.Log;

import app.common.AppPreferences;

import cn.thonor.ctshttqyg.R;

import astro.AstroMath;
import astro.AstroTime;
import astro.CartesianVector;

import foreground.NotificationUtil;

import ads.AdLoadResult;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Notification settings of the app.
 */
public final class AqiArcAttrs {
    private AqiArcAttrs() {
    }

    /**
     * Attribute arrays of the air quality views, in the index order their constructors read.
     * The names sort in that order, so the ids are ascending as obtainStyledAttributes needs.
     */
    public static final int[] AQI_ARC_VIEW = {R.attr.arc_def_color, R.attr.arc_desc_color,
            R.attr.arc_dot_color, R.attr.arc_text_color, R.attr.arc_value_color};
    public static final int[] aqiArcView = AQI_ARC_VIEW;
    public static final int[] gradualAqiArcView = {R.attr.arc_def_color, R.attr.arc_desc_color,
            R.attr.arc_padding, R.attr.arc_scale_show, R.attr.arc_scale_text_color, R.attr.arc_text_color,
            R.attr.arc_value_color, R.attr.arc_width};
    public static final int[] progressLineBar = {R.attr.progress_current, R.attr.progress_max,
            R.attr.progress_reached_bar_height, R.attr.progress_reached_color, R.attr.progress_text_color,
            R.attr.progress_text_offset, R.attr.progress_text_size, R.attr.progress_text_visibility,
            R.attr.progress_unreached_bar_height, R.attr.progress_unreached_color};
    public static final int[] singleCurveView = {R.attr.curve_color, R.attr.curve_height,
            R.attr.curve_item_width, R.attr.curve_min_height, R.attr.curve_text_size};

    /**
     * Opens the system page of this app's notification settings.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static final String TAG = "AqiArcAttrs";
    /**
     * Each notification kind has its own channel, whose id is the package name followed by the
     * kind's number (the same number is the permission request code). Channel numbers of the ongoing notification, the temperature-change and the alert
     * push.
     */
    public static final int CHANNEL_NOTIFICATION = 0x1011;
    public static final int CHANNEL_TEMP_PUSH = 0x1012;
    public static final int CHANNEL_ALERT_PUSH = 0x1014;
    private static final String STATE_PREFS = "notification_states";

    private static Context context() {
        return AppPreferences.app;
    }

    public static boolean hasNotificationPermission() {
        return !NotificationUtil.isChannelDisabled(context(), CHANNEL_NOTIFICATION);
    }

    public static boolean hasTempPushPermission() {
        return !NotificationUtil.isChannelDisabled(context(), CHANNEL_TEMP_PUSH);
    }

    public static boolean hasAlertPushPermission() {
        return !NotificationUtil.isChannelDisabled(context(), CHANNEL_ALERT_PUSH);
    }

    private static void reportState(String key, boolean value) {
        Context context = context();
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(STATE_PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(key) || prefs.getBoolean(key, false) != value) {
            prefs.edit().putBoolean(key, value).apply();
            Log.i(TAG, "state " + key + " = " + value);
        }
    }

    /** Records whether the ongoing notification is on (switch and permission). */
    public static void setNotificationState(boolean enabled) {
        reportState("notification", enabled);
    }

    /** Records the notification switch chosen in the first-run dialog. */
    public static void setNotificationEnabled(boolean enabled) {
        reportState("notification_switch", enabled);
    }

    public static void setTempPushState(boolean enabled) {
        reportState("temp_push", enabled);
    }

    public static void setAlertPushState(boolean enabled) {
        reportState("alert_push", enabled);
    }

    /** Records the daily push time chosen in the setting window; "" when it is off. */
    public static void setValue(String value) {
        Context context = context();
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(STATE_PREFS, Context.MODE_PRIVATE);
        if (!value.equals(prefs.getString("daily_push", null))) {
            prefs.edit().putString("daily_push", value).apply();
            Log.i(TAG, "state daily_push = " + value);
        }
    }

    /** Records whether the app is still on its first run. */
    public static void setFirstOpen(boolean firstOpen) {
        reportState("first_open", firstOpen);
    }

    /**
     * Geocentric equatorial position of the sun at the time: phi is the right ascension, theta
     * the declination, r the distance in km (low-precision solar theory, about 1 arc minute).
     */
    public static CartesianVector sunPosition(AstroTime time) {
        double t = time.getJulianCentury();
        double m = AstroMath.PI2 * AstroMath.frac(0.993133 + 99.997361 * t);
        double longitude = AstroMath.PI2 * AstroMath.frac(0.7859453 + m / AstroMath.PI2
                + (6893.0 * Math.sin(m) + 72.0 * Math.sin(2.0 * m) + 6191.2 * t) / 1296000.0);
        double distance = 149597870.7 * (1.000140 - 0.016708 * Math.cos(m) - 0.000141 * Math.cos(2.0 * m));
        return CartesianVector.ofPolar(longitude, 0.0, distance).rotateX(AstroMath.obliquity(time));
    }

    /**
     * A result that takes the source's outcome, or fails with a TimeoutException once the timeout
     * has passed on the scheduler.
     */
    public static AdLoadResult withTimeout(AdLoadResult source, long timeout, TimeUnit unit,
                                           ScheduledExecutorService scheduler) {
        return AdLoadResult.withTimeout(source, timeout, unit, scheduler);
    }
}
