package app.weather.notify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import notifier.ChangeNotifier;

/**
 * 通知任务共享的静态容器。
 */
public final class WeatherNotificationContext {

    /** 通知任务使用的业务回调。 */
    public static NotificationCallback callback;
    /**
     * The application context, set by the application when it creates the module.
     */
    public static Context appContext;

    /** 构造通知点击 PendingIntent 所需的 Intent 工厂。 */
    public static ChangeNotifier.PendingIntentFactory pendingIntentFactory;

    /** 主线程 Handler。 */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
}
