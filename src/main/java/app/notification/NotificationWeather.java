/*
 * Builds and posts an ongoing weather notification for one stored city, drawing its content as
 * bitmaps rather than live views. UpdateTask runs updateNotification on a worker and, after a
 * one-second pause, clears runningTask and calls promotePendingTask. Under the class lock,
 * promotePendingTask submits pendingTask only while nothing is running, so this path has at most
 * one update in flight. updateNotification ends in one of three ways: a no-city text, a
 * placeholder when forecast data is short, or a full render. The full render inflates the saved
 * theme's layouts, sizes them off-screen with layoutNotificationView, captures them and wraps each
 * bitmap with buildRemoteViews; getSavedTheme and saveTheme share the theme preference.
 */
package app.notification;

import compat.CustomViewStyle;
import app.support.NotificationCompatBuilder;

import model.HourlyWeather;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import com.bumptech.glide.manager.g_2;

import fenvaro.lib.weather.remote_view.ui.cos_view._NotificationRootView;

import render.LayoutHelper;

import app.tree.CityEntry;
import app.tree.CityManager;

import core.CityWeatherInfo;
import core.WeatherConfig;

import weathermodel.WeatherSnapshot;

import java.lang.reflect.Method;
import java.util.Objects;

public final class NotificationWeather {
    /**
     * Runnable wrapper for one updateNotification call. The constructor always uses the bundled
     * notify icon and sets refresh to true, so a city with short data is marked as updating rather
     * than shown with the stale-data text.
     */
    public static final class UpdateTask implements Runnable {
        public final int cityIndex;
        public final String channelId;
        public final int iconRes;
        public final int notifyId;
        public final boolean refresh;
        public final String title;

        public UpdateTask(String title, int cityIndex, String channelId, int notifyId) {
            this.title = title;
            this.iconRes = R.drawable.ic_remote_notification_notify;
            this.cityIndex = cityIndex;
            this.channelId = channelId;
            this.notifyId = notifyId;
            this.refresh = true;
        }

        /**
         * In release builds any failure of the update is logged and swallowed, so the pause and
         * scheduling below still run; in debug builds it is rethrown.
         */
        @Override // java.lang.Runnable
        public final void run() {
            try {
                updateNotification(this.title, this.iconRes, this.cityIndex, this.channelId, this.notifyId, this.refresh);
            } catch (Throwable t) {
                UpdateTask updateTask = pendingTask;
                String tag = "a";
                Log.e(tag, "updateNotificationWeatherImp: ", t);
                if (WeatherConfig.debug) {
                    throw t;
                }
            }
            // The one-second pause spaces consecutive updates, because the next pending task is
            // only submitted after it.
            try { Thread.sleep(1000); } catch (InterruptedException ignored) {}
            // Uses the same lock as promotePendingTask, so clearing runningTask and promoting the
            // next task happen as one step for other callers.
            synchronized (NotificationWeather.class) {
                runningTask = null;
                promotePendingTask();
            }
        }
    }

    /**
     * Next update waiting to run; promotePendingTask moves it into runningTask and submits it.
     */
    public static UpdateTask pendingTask;
    /**
     * Task currently submitted or executing; while it is null, the next promotePendingTask call
     * may start pendingTask.
     */
    public static UpdateTask runningTask;

    /**
     * Renders and posts the notification for cityIndex under notifyId on channelId. It returns
     * without posting when the NotificationManager is unavailable, or when a computed size is at
     * most one pixel.
     */
    public static void updateNotification(String title, int iconRes, int cityIndex, String channelId, int notifyId, boolean refresh) {
        long nanoTime = System.nanoTime();
        Context context = (Context) WeatherConfig.context;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        // The request code 200000 + notifyId keeps one PendingIntent per notification id, and
        // FLAG_UPDATE_CURRENT swaps in the click intents for the current city; for example,
        // notifyId 3 uses request code 200003.
        if (notificationManager != null) {
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent buildActivityPendingIntent = 
                PendingIntent.getActivities(
                    context,
                    200000 + notifyId,
                    WeatherConfig.callback.getNotificationClickIntents(cityIndex),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompatBuilder builder = new NotificationCompatBuilder(context, channelId);
            builder.notification.icon = iconRes;
            builder.contentIntent = buildActivityPendingIntent;
            builder.setContentTitle(title);
            // FLAG_ONGOING_EVENT
            builder.notification.flags |= 2;
            // The posting time is shown only in debug builds.
            builder.showWhen = WeatherConfig.debug;
            // night mode
            if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
                // In night mode the notification is colorized with a fixed background colour.
                builder.color = -486539264;
                builder.colorized = true;
                builder.colorizedSet = true;
            }
            WeatherSnapshot weatherSnapshot = null;
            Objects.requireNonNull(WeatherConfig.callback);
            // The city list is loaded before the lookup; an index with no entry leaves the
            // snapshot null and falls into the no-cities branch.
            CityManager.ensureLoaded();
            CityEntry entry = CityManager.getCity(cityIndex);
            if (entry != null) {
                weatherSnapshot = new WeatherSnapshot(entry);
            }
            // Every branch posts under the same notifyId, so each replaces the previous
            // notification for that id.
            if (weatherSnapshot == null || weatherSnapshot.current == null) {
                builder.setContentText(context.getString(R.string.co_no_cities));
                notificationManager.notify(notifyId, builder.build());
                return;
            } else if (weatherSnapshot.daily.size() <= 5 || weatherSnapshot.hourly.size() <= 6) {
                if (refresh) {
                    Objects.requireNonNull(WeatherConfig.callback);
                    CityEntry cityEntry = CityManager.getCity(cityIndex);
                    if (cityEntry != null) {
                        // With refresh, the city's status is set to 8 and the text says data is
                        // updating; without it, the stale-data text is shown.
                        cityEntry.setStatus(8);
                    }
                    builder.setContentText(context.getString(R.string.Wech_updatingData));
                } else {
                    builder.setContentText(context.getString(R.string.Wech_display_stale_data_toast));
                }
                notificationManager.notify(notifyId, builder.build());
                return;
            } else {
                StringBuilder message = new StringBuilder("[WeatherRemoteApi]updateNotificationWeather: city=");
                message.append(weatherSnapshot.city.name);
                String tag = "a";
                Log.d(tag, message.toString());
                // Available size in pixels: the width is the real screen width less 32dp and the
                // height is 256dp; on a 1080-pixel-wide screen at density 3 this gives 984 by 768
                // pixels.
                int widthDp = 256;
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                Point point = new Point();
                windowManager.getDefaultDisplay().getRealSize(point);
                float applyDimension = ((float) point.x) - TypedValue.applyDimension(1, 32.0f, Resources.getSystem().getDisplayMetrics());
                float applyDimension2 = TypedValue.applyDimension(1, (float) widthDp, Resources.getSystem().getDisplayMetrics());
                // If either size is at most one pixel, nothing is posted and any earlier
                // notification stays as it was.
                if (applyDimension <= 1.0f || applyDimension2 <= 1.0f) {
                    return;
                }
                CityWeatherInfo config = getSavedTheme();
                // The small-icon text comes from the first hourly entry's temperature, which
                // exists because this branch only runs with more than 6 hourly entries.
                String weatherIcon = g_2.formatTemperature(((HourlyWeather) weatherSnapshot.hourly.get(0)).temperature);
                _NotificationRootView rootView = 
                    (_NotificationRootView) LayoutInflater
                        .from(context)
                        .inflate(config.layoutRes, null, false);
                // layoutContent fills the collapsed view from the snapshot; its return value and
                // measureHeader's only feed the byte count written to the timing log.
                int sizeSubmit = LayoutHelper.layoutContent(rootView, config.style, weatherSnapshot, true, false) + 0;
                int sizeSubmit2 = sizeSubmit + LayoutHelper.measureHeader(rootView, config.style);
                // the collapsed view is narrower on Android 12+
                float collapsedWidth = Build.VERSION.SDK_INT >= 31
                        ? applyDimension - TypedValue.applyDimension(1, 70.0f, Resources.getSystem().getDisplayMetrics())
                        : applyDimension;
                // On API 31 and above the collapsed view is a further 70dp narrower (984 - 210 =
                // 774 pixels at density 3), while the expanded view keeps the full width.
                layoutNotificationView(rootView, (int) collapsedWidth, (int) applyDimension2);
                LayoutHelper.measureView(
                    rootView,
                    rootView.getWidth(),
                    rootView.getHeight());

                // This capture becomes contentView; the byte counter, which is also used only for
                // logging, adds its allocation size.
                Bitmap captureBitmap = LayoutHelper.captureBitmap(rootView);
                int allocationByteCount = captureBitmap.getAllocationByteCount() + sizeSubmit2;
                View subInflate = null;
                // The expanded layout comes from the root view's largeLayoutResId. If resolving
                // its name or inflating it fails, subInflate stays null and the expanded content
                // falls back to a second capture of the collapsed view.
                try {
                    StringBuilder largeViewMessage = new StringBuilder("updateNotificationWeatherImp: largeView=");
                    largeViewMessage.append(context.getResources().getResourceName(rootView.largeLayoutResId));
                    Log.d(tag, largeViewMessage.toString());
                    subInflate = LayoutInflater.from(context).inflate(rootView.largeLayoutResId, null, false);
                } catch (Exception e) {
                    Log.e(tag, "updateNotificationWeatherImp: ", e);
                }

                Bitmap captureBitmap2;
                if (subInflate == null) {
                    captureBitmap2 = LayoutHelper.captureBitmap(rootView);
                    allocationByteCount += captureBitmap2.getAllocationByteCount();
                } else {
                    // The expanded view is filled from the same snapshot and theme style, then
                    // laid out at the full width instead of collapsedWidth.
                    int subSubmit = LayoutHelper.layoutContent(subInflate, config.style, weatherSnapshot, true, false) + allocationByteCount;
                    subSubmit += LayoutHelper.measureHeader(subInflate, config.style);
                    layoutNotificationView(subInflate, (int) applyDimension, (int) applyDimension2);
                    LayoutHelper.measureView(
                        subInflate,
                        subInflate.getWidth(),
                        subInflate.getHeight());
                    captureBitmap2 = LayoutHelper.captureBitmap(subInflate);
                    allocationByteCount = captureBitmap2.getAllocationByteCount() + subSubmit;
                }

                builder.contentView = buildRemoteViews(captureBitmap);
                builder.bigContentView = buildRemoteViews(captureBitmap2);
                // Themes whose name contains "system" get CustomViewStyle on top of the custom
                // content views.
                if (config.theme.contains("system")) {
                    builder.setStyle(new CustomViewStyle());
                }

                // The notification is built before the icon step because the small icon is
                // replaced on the finished Notification object.
                Notification build = builder.build();
                // A 24dp square bitmap of the temperature text replaces the small icon. If any
                // step fails, the error is logged and the notification is still posted with
                // iconRes.
                if (Build.VERSION.SDK_INT >= 24) {
                    // render the text as a bitmap and set it as the small icon through reflection
                    try {
                        View inflate2 = LayoutInflater.from((Context) WeatherConfig.context).inflate(R.layout.widget_remote_string_bitmap, null);
                        AppCompatTextView textView = (AppCompatTextView) inflate2.findViewById(R.id.wrv_remote_string_bitmap);
                        textView.setText(weatherIcon);

                        int applyDimension3 = (int) TypedValue.applyDimension(1, 24.0f, context.getResources().getDisplayMetrics());
                        LayoutHelper.setFixedSize(inflate2, applyDimension3, applyDimension3);

                        Bitmap captureBitmap3 = LayoutHelper.captureBitmap(inflate2);

                        Method declaredMethod = Notification.class.getMethod("setSmallIcon", Icon.class);
                        declaredMethod.setAccessible(true);
                        declaredMethod.invoke(build, Icon.createWithBitmap(captureBitmap3));
                    } catch (Throwable t) {
                        Log.e("a", "updateNotificationWeatherImp: ", t);
                    }
                }

                notificationManager.notify(notifyId, build);

                // Elapsed time since entry in milliseconds, so 45,000,000 ns is logged as 45.0ms;
                // byteCount is the summed counter divided by 1024.
                float elapsedMs = ((float) (System.nanoTime() - nanoTime)) / 1000000.0f;
                StringBuilder timingMessage = new StringBuilder("_NotificationWeather.updateRemoteViews: byteCount=");
                timingMessage.append(((float) allocationByteCount) / 1024.0f);
                timingMessage.append("KB, time=");
                timingMessage.append(elapsedMs);
                timingMessage.append("ms");
                Log.d(tag, timingMessage.toString());
            }
        }
    }

    /**
     * Wraps a captured bitmap in the remote root layout. The image view shows the bitmap, and the
     * wrv_remote_Size view gets left and top padding equal to the bitmap's width and height, so
     * that view is at least as large as the bitmap.
     */
    public static RemoteViews buildRemoteViews(Bitmap bitmap) {
        RemoteViews remoteViews = new RemoteViews(((Context) WeatherConfig.context).getPackageName(), R.layout.notification_remote_root);
        remoteViews.setViewPadding(R.id.wrv_remote_Size, bitmap.getWidth(), bitmap.getHeight(), 0, 0);
        remoteViews.setImageViewBitmap(
            R.id.wrv_remote_ImageView,
            bitmap);
        return remoteViews;
    }

    /**
     * Reads the theme name stored by saveTheme, falling back to CityWeatherInfo.DEFAULT's theme,
     * and maps it through CityWeatherInfo.fromTheme.
     */
    public static CityWeatherInfo getSavedTheme() {
        WeatherConfig.init();
        return CityWeatherInfo.fromTheme(
            ((Context) WeatherConfig.context)
                .getSharedPreferences("NotificationWeather", 0)
                .getString("theme", CityWeatherInfo.DEFAULT.theme));
    }

    /**
     * Sizes a view off-screen. It first leaves any previous parent so that addView does not throw,
     * is placed in a temporary FrameLayout with match-parent width and wrap-content height, and
     * the frame is fixed to width by height through LayoutHelper.setFixedSize. The view is removed
     * again at the end, and callers read getWidth and getHeight afterwards, so the size from this
     * pass must outlast the detach.
     */
    public static void layoutNotificationView(View view, int width, int height) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        FrameLayout frameLayout = new FrameLayout((Context) WeatherConfig.context);
        frameLayout.addView(view, -1, -2);
        LayoutHelper.setFixedSize(frameLayout, width, height);
        // The 40dp and 64dp values are only written to the debug log.
        float applyDimension = TypedValue.applyDimension(1, 40.0f, Resources.getSystem().getDisplayMetrics());
        float applyDimension2 = TypedValue.applyDimension(1, 64.0f, Resources.getSystem().getDisplayMetrics());

        StringBuilder message = new StringBuilder("layoutViewNotification: view.size=");
        message.append(view.getWidth());
        message.append("x");
        message.append(view.getHeight());
        message.append(", 40dp=");
        message.append(applyDimension);
        message.append(", 64dp=");
        message.append(applyDimension2);
        Log.d("a", message.toString());
        frameLayout.removeView(view);
    }

    /**
     * Starts pendingTask through WeatherConfig.submit only when nothing is running; otherwise the
     * pending task waits until the running UpdateTask finishes and calls this method again.
     */
    public static void promotePendingTask() {
        synchronized (NotificationWeather.class) {
            if (runningTask == null) {
                UpdateTask updateTask = pendingTask;
                if (updateTask != null) {
                    runningTask = updateTask;
                    pendingTask = null;
                    WeatherConfig.submit(updateTask);
                }
            }
        }
    }

    /**
     * Reports the selection as an event, then stores the theme under the same preference file and
     * key that getSavedTheme reads; apply writes asynchronously.
     */
    public static void saveTheme(CityWeatherInfo info) {
        WeatherConfig.callback.reportEvent("NotificationWeatherTheme", "ThemeSelect", info.theme);
        ((Context) WeatherConfig.context).getSharedPreferences("NotificationWeather", 0).edit().putString("theme", info.theme).apply();
    }
}
