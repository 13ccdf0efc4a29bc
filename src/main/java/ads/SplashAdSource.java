package ads;

import android.content.Context;

import app.ads3.AdsKeyCallback;
import app.ads3.WeatherDataListener;

import com.tencent.shadow.core.runtime.ShadowActivity;

/**
 * A splash (app-open) ad handler. The holder's calls (load, isLoaded, canShow, showSplash) reach
 * the handler's own members.
 */
public interface SplashAdSource extends AdSource {
    void loadAd(Context context, int source, WeatherDataListener listener);

    boolean isAdAvailable(Context context);

    void showAd(ShadowActivity activity, AdsKeyCallback callback);

    boolean isReady();

    void release();

    default void load(Context context, int source, WeatherDataListener listener) {
        loadAd(context, source, listener);
    }

    default boolean isLoaded() {
        return isReady();
    }

    default boolean canShow(Context context) {
        return isAdAvailable(context);
    }

    default void showSplash(ShadowActivity activity, AdsKeyCallback keyCallback) {
        showAd(activity, keyCallback);
    }

    /**
     * An app-open ad is shown on an activity, through showSplash; without one there is nothing to
     * show on.
     */
    default void show() {
    }
}
