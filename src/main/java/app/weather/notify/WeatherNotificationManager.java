package app.weather.notify;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.fenvaro.notification.work._BaseNotificationWorker;
import com.fenvaro.notification.work._NotifyMainPeriodicWork;

import g4.FeatureFlags;
import h4.MainNotificationCallback;
import w1.i_2;
import w1.k_2;
import x1.b0;

import java.util.concurrent.TimeUnit;

/**
 * 通知管理器门面 — 负责刷新通知以及 WorkManager 任务的调度（启动周期/取消/重建）。
 *
 * <p>WorkRequest 构造见 {@link WeatherWorkScheduler}。
 */
public final class WeatherNotificationManager {

    /**
     * Process-wide flag that this class never resets. Once set, later calls only refresh the main
     * notification.
     */
    public static boolean periodicStarted;

    /**
     * 刷新所有通知栏内容。
     */
    public static void updateNotifications(Context context) {
        if (context == null) {
            return;
        }
        // Does nothing while no callback is set. The cast expects a MainNotificationCallback.
        NotificationCallback callback = WeatherNotificationContext.callback;
        if (callback != null) {
            MainNotificationCallback mainCallback = (MainNotificationCallback) callback;
            mainCallback.helper.refreshNotifications(mainCallback.context);
        }
    }

    /**
     * 每日推送通知 — 取消并按配置时间重建 WorkManager 请求。
     */
    public static void scheduleDailyWeather(Context context) {
        if (context == null) {
            return;
        }
        b0.j(context).h("tag_daily_weather");
        i_2 work = WeatherWorkScheduler.buildDailyWeatherWork(false);
        if (work != null) {
            // Only enqueued when a valid HH:mm is stored. When the builder returns null, nothing
            // new goes under tag_daily_weather.
            b0.j(context).d("tag_daily_weather", w1.c_2.REPLACE, work);
            _BaseNotificationWorker.logNextExeTime("DailyWeather ", work);
        }
    }

    /**
     * 主通知周期任务 — 首次调用时创建周期任务，之后仅刷新主通知。
     */
    public static void schedulePeriodicNotify(Context context) {
        if (context == null) {
            return;
        }
        if (FeatureFlags.isMainNotificationEnabled()) {
            if (periodicStarted) {
                NotificationCallback callback = WeatherNotificationContext.callback;
                if (callback != null) {
                    ((MainNotificationCallback) callback).helper.refreshMainNotification(context);
                }
            } else if (!periodicStarted) {
                // Set before any scheduling, so a repeated call takes the refresh branch and does
                // not create the work again.
                periodicStarted = true;
                final b0 workManager = b0.j(context);
                ((i2.b_2) workManager.d).a(new g2.e_2(workManager));
                b0 workManager2 = b0.j(context);
                ((i2.b_2) workManager2.d).a(new g2.q_2(workManager2));
                Log.i("NotifiWorker-manager", "createPeriodicNotify");
                int sdkInt = Build.VERSION.SDK_INT;
                // Repeat interval: 35 minutes above API 23, and 60 minutes on API 23 and below.
                long intervalMinutes = sdkInt > 23 ? 35L : 60L;
                b0.j(context).g("tag_main_bar");
                b0.j(context).i("tag_main_bar", 3,
                        new k_2.a_2(_NotifyMainPeriodicWork.class, intervalMinutes, TimeUnit.MINUTES)
                                .a("tag_main_bar")
                                .b());
                // Creating the periodic work also rebuilds the daily weather push.
                scheduleDailyWeather(context);
            }
        }
    }

    /**
     * 温差通知 — 关闭时取消任务，否则按计划替换重建。
     */
    public static void scheduleTemperatureChange(Context context) {
        if (context == null) {
            return;
        }
        if (!FeatureFlags.isTemperatureChangeEnabled()) {
            b0.j(context).h("tag_temperature");
            return;
        }
        // Built with test=false, so this request is delayed toward 20:00 unless the call falls in
        // the first second after it.
        i_2 work = WeatherWorkScheduler.buildTemperatureChangeWork(false);
        b0.j(context).d("tag_temperature", w1.c_2.REPLACE, work);
        _BaseNotificationWorker.logNextExeTime("Temperature", work);
    }
}
