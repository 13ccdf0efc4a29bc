/*
 * Wraps a target object and an integer kind in one Runnable whose run() picks a fixed job by kind:
 * recreating an activity, resetting a pager's load-more footer, fetching horoscope data
 * synchronously, queuing an asynchronous Mars weather request, sizing three wheel views, or
 * advancing a Mars animation frame. The target must be the type that the chosen case casts to, or
 * run() throws ClassCastException. The recreate job posts AssignRunnable and
 * UnregisterCallbackRunnable to one shared handler, so lifecycle callbacks are registered before
 * recreation, receive the activity record afterwards, and are removed last.
 */
package app.support;

import android.os.Build;

import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.view.mars.MarsView;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowApplication;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.forecast.ForecastView;
import app.ui.listeners.MarsWeatherCallback;
import app.weather.tasks.ClickRunnable;
import app.common.AppExecutors;
import app.common.DensityUtils;
import app.weather.pager.WeatherMainPagerItem;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                //重建
                final ShadowActivity activity = (ShadowActivity) target;

                if (activity.isFinishing()) {
                    return;
                }

                boolean success = false;
                // From API 28 the platform recreate is used directly. Below that, the reflective
                // path runs only when at least one fallback member of the helper is non-null and
                // the helper either is not ready or has a recreate method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity.recreate();
                    success = true;
                } else if ((!RecreateHelper.isReady() || RecreateHelper.recreateMethod != null) && (RecreateHelper.primaryFallback != null || RecreateHelper.secondaryFallback != null)) {
                    try {
                        // Both reflective reads must give non-null objects; if either is null,
                        // success stays false and the plain recreate at the end runs.
                        Object activityClientRecord = RecreateHelper.tokenField.get(activity);
                        if (activityClientRecord != null) {
                            Object activityThread = RecreateHelper.instanceField.get(activity);
                            if (activityThread != null) {
                                success = true;
                                final ShadowApplication application = (ShadowApplication) activity.getApplication();
                                RecreateHelper.LifecycleCallbacks holder = new RecreateHelper.LifecycleCallbacks(activity);

                                // The callbacks are registered before recreation starts so they
                                // see the new instance's lifecycle. Both posts go to the same
                                // handler queue, so the assignment runs before the unregistration.
                                application.registerActivityLifecycleCallbacks(holder);
                                RecreateHelper.handler.post(new AssignRunnable(holder, activityClientRecord));

                                try {
                                    if (RecreateHelper.isReady()) {
                                        Object[] token = {activityClientRecord, null, null, 0, false, null, null, false, false};
                                        Method recreate = RecreateHelper.recreateMethod;
                                        // The helper's method is invoked on the thread object,
                                        // with the record followed by the fixed remaining
                                        // arguments in array order.
                                        recreate.invoke(activityThread, token);
                                    } else {
                                        activity.recreate();
                                    }

                                } finally {
                                    // This is posted in finally so the registration is removed
                                    // even when the reflective call throws.
                                    RecreateHelper.handler.post(new UnregisterCallbackRunnable(application, holder));
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // fall back to a plain recreate below
                        success = false;
                    }
                }
                if (!success) {
                    activity.recreate();
                }

                break;
            }
            case 1: {
                WeatherMainPagerItem.LoadMoreCallback callback = (WeatherMainPagerItem.LoadMoreCallback) target;
                // Calls v() on the refresh layout, detaches the load-more footer, then
                // smooth-scrolls the list to position 1.
                callback.holder.binding.weatherMainRefresh.v();
                callback.holder.binding.weatherMainRefresh.removeView(callback.holder.binding.loadFooter);
                callback.holder.binding.weatherMainRecycler.smoothScrollToPosition(1);
                break;
            }
            case 2: {
                ActivityConstellationBase temp = (ActivityConstellationBase) target;
                String url = "http://api.jugemkey.jp/api/horoscope/free/" + temp.currentMonth;
                OkHttpClient client = new OkHttpClient();
                FormBody form = new FormBody.Builder().build();
                Request request = new Request.Builder().addHeader("content-type", "application/json").url(url).post(form).build();
                try {
                    // execute() blocks until the response arrives. A null body makes
                    // requireNonNull throw NullPointerException, which the IOException handler
                    // does not catch.
                    String result = Objects.requireNonNull(client.newCall(request).execute().body()).string();
                    // The shared static list is cleared only after the response text has been
                    // read, so a failed request leaves the previous entries in place.
                    ActivityConstellationBase.constellationBeanList.clear();
                    ActivityConstellationBase.constellationBeanList.addAll(temp.parseHoroscope(result));
                    // Near month end, follow-up work goes to the fixed executor as a ClickRunnable
                    // of kind 3; otherwise the activity is updated on the UI thread.
                    if (temp.nearMonthEnd) {
                        AppExecutors.getInstance().fixedExecutor.execute(new ClickRunnable(temp, 3));
                    } else {
                        temp.runOnUiThread(new androidx.core.widget.d_2(temp, 1));
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // On a network failure the activity gets a different UI-thread runnable.
                    temp.runOnUiThread(new androidx.core.widget.e_2(temp, 2));
                }
                break;
            }
            case 3: {
                ActivityMarsNow temp = (ActivityMarsNow) target;
                OkHttpClient client = new OkHttpClient();
                RequestBody body = null;
                // OkHttp takes GET only with a null body. enqueue returns at once, and
                // MarsWeatherCallback handles the response or failure off the calling thread.
                Request request = new Request.Builder().url("https://mars.nasa.gov/rss/api/?feed=weather&category=mars2020&feedtype=json").method("GET", body).build();
                Call call = client.newCall(request);
                call.enqueue(new MarsWeatherCallback(temp));
                break;
            }
            case 4: {
                ActivitySettingWindowBase temp = (ActivitySettingWindowBase) target;
                // Example: a 1080 px screen gives 4320 / 5 = 864; at a density where 30 dp is 90
                // px, each wheel gets (864 - 90) / 3 = 258 px.
                int ws = DensityUtils.getScreenWidth(temp) * 4 / 5;
                int width = (int) (((float) ws - DensityUtils.dpToPx(30.0F)) / 3);
                temp.hourWheelView.getLayoutParams().width = width;
                temp.minuteWheelView.getLayoutParams().width = width;
                temp.amPmWheelView.getLayoutParams().width = width;
                break;
            }
            case 5: {
                MarsView marsView = (MarsView) target;
                MarsView.playNextFrame(marsView);
                break;
            }
            default: {
                ForecastView temp = (ForecastView) target;
                // always fails; the error is only logged
                try {
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    }

    /**
     * Kind 0 needs a ShadowActivity, 1 a LoadMoreCallback, 2 an ActivityConstellationBase, 3 an
     * ActivityMarsNow, 4 an ActivitySettingWindowBase, 5 a MarsView, and any other value a
     * ForecastView.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
