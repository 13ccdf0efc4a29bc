/*
 * Builds one-time WorkManager requests for the daily weather push and the temperature change
 * check, each with an initial delay that lands on a time of day. Both anchor on
 * NotificationUtil.todayAt and add 86400000 ms, one day, once today's time has passed by a second
 * or more. Nothing is enqueued here.
 */
package app.weather.notify;

import android.text.TextUtils;

import androidx.work.Data;

import com.fenvaro.notification.work._NotifyDailyWeatherWork;
import com.fenvaro.notification.work._NotifyTemperatureChangeWork;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import foreground.NotificationUtil;
import g4.FeatureFlags;
import androidx.work.OneTimeWorkRequest;

/**
 * 推送相关 WorkManager 请求构造器。
 *
 * <p>只负责构造 WorkRequest，不触发调度。调度决策（取消/重建时机）留在
 * {@link WeatherNotificationManager}。
 */
public final class WeatherWorkScheduler {

    /**
     * 构造每日天气推送请求。
     *
     * @param next {@code true} 强制排到明天同一时刻；
     *             {@code false} 按当前时刻就近（已过该时刻 1 秒内立即执行，更晚则排到明天，未到则排到今天）
     * @return 配置好初始延迟的请求；未配置或解析失败时返回 {@code null}
     */
    public static OneTimeWorkRequest buildDailyWeatherWork(boolean next) {
        String hhmm = FeatureFlags.getPreferences().getString("key_data_daily_weather_push_hh_mm", null);
        // Accepts up to five characters containing a colon, such as 7:30 or 07:30; an unset or
        // empty value yields null.
        if (TextUtils.isEmpty(hhmm) || hhmm.length() > 5 || !hhmm.contains(":")) {
            return null;
        }
        // Parse errors, such as a non-numeric part or nothing after the colon in "07:", reach the
        // catch and return null.
        String[] split = hhmm.split(":");
        try {
            long dayAt = NotificationUtil.todayAt(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
            long currentTimeMillis = System.currentTimeMillis();
            OneTimeWorkRequest build;
            if (next) {
                build = new OneTimeWorkRequest.Builder(_NotifyDailyWeatherWork.class)
                        .setInitialDelay((dayAt + 86400000) - currentTimeMillis, TimeUnit.MILLISECONDS)
                        .build();
            } else if (currentTimeMillis >= dayAt) {
                long elapsed = currentTimeMillis - dayAt;
                // Example for 08:00: at 08:00:00.500 it runs at once, at 08:00:02 the delay is one
                // day minus 2 s, and at 07:59 it is 60 s.
                if (elapsed < 1000) {
                    build = new OneTimeWorkRequest.Builder(_NotifyDailyWeatherWork.class).build();
                } else {
                    build = new OneTimeWorkRequest.Builder(_NotifyDailyWeatherWork.class)
                            .setInitialDelay((dayAt + 86400000) - currentTimeMillis, TimeUnit.MILLISECONDS)
                            .build();
                }
            } else {
                build = new OneTimeWorkRequest.Builder(_NotifyDailyWeatherWork.class)
                        .setInitialDelay(dayAt - currentTimeMillis, TimeUnit.MILLISECONDS)
                        .build();
            }
            return build;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * 构造温差推送请求。
     *
     * @param test 测试模式（立即执行）；正式模式按每日 20:00 延迟。
     */
    public static OneTimeWorkRequest buildTemperatureChangeWork(boolean test) {
        // Test requests carry the DATA_IS_TEST flag and have no delay.
        if (test) {
            HashMap hashMap = new HashMap();
            hashMap.put("DATA_IS_TEST", true);
            Data data = new Data(hashMap);
            Data.toByteArrayInternal(data);
            return new OneTimeWorkRequest.Builder(_NotifyTemperatureChangeWork.class)
                    .setInputData(data)
                    .build();
        }
        long currentTimeMillis = System.currentTimeMillis();
        long dayAt = NotificationUtil.todayAt(20, 0);
        // Before 20:00 the delay runs to 20:00 today; within the first second after 20:00 the
        // request runs at once, and any later it waits for 20:00 tomorrow.
        if (dayAt > currentTimeMillis) {
            return new OneTimeWorkRequest.Builder(_NotifyTemperatureChangeWork.class)
                    .setInitialDelay(dayAt - currentTimeMillis, TimeUnit.MILLISECONDS)
                    .build();
        }
        long elapsed = currentTimeMillis - dayAt;
        if (elapsed < 0 || elapsed >= 1000) {
            return new OneTimeWorkRequest.Builder(_NotifyTemperatureChangeWork.class)
                    .setInitialDelay((dayAt + 86400000) - currentTimeMillis, TimeUnit.MILLISECONDS)
                    .build();
        }
        return new OneTimeWorkRequest.Builder(_NotifyTemperatureChangeWork.class).build();
    }
}
