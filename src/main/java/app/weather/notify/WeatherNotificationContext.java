package app.weather.notify;

import android.os.Handler;
import android.os.Looper;

import td.ChangeNotifier;

/**
 * 通知任务共享的静态容器。
 */
public final class WeatherNotificationContext {

    /** 通知任务使用的业务回调。 */
    public static NotificationCallback callback;

    /** 构造通知点击 PendingIntent 所需的 Intent 工厂。 */
    public static ChangeNotifier.PendingIntentFactory pendingIntentFactory;

    /** 主线程 Handler。 */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
}
