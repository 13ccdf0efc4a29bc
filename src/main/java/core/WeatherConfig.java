package core;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import td.DefaultRemoteViewStyle;
import td.RemoteViewRegistry;

/**
 * Settings of the remote views (home-screen widgets and the ongoing notification): the
 * application context, the debug switch, the app's callback and the style; and the one background
 * thread the remote views are rendered on. The application fills it in onCreate.
 */
public final class WeatherConfig {
    public static Context context;
    public static boolean debug;
    public static RemoteViewRegistry.Callback callback;
    public static DefaultRemoteViewStyle style = new DefaultRemoteViewStyle();

    private static ExecutorService executor;

    private WeatherConfig() {
    }

    /**
     * Starts the render thread if it is not running.
     */
    public static synchronized void init() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "RemoteViews");
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    /**
     * Runs the task on the render thread, after the ones submitted before it.
     */
    public static void submit(Runnable task) {
        init();
        executor.execute(task);
    }

    public static void setStyle(DefaultRemoteViewStyle newStyle) {
        style = newStyle != null ? newStyle : new DefaultRemoteViewStyle();
    }
}
