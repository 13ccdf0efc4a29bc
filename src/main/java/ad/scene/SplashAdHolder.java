/*
 * Fronts splash ads stored as SplashAdSource entries in a SparseArray. A load request goes to the
 * source under the caller's slot id, with a timeout and a listener. Every status query and show
 * call reads the source under key 500, so a splash is reported or shown only if it was loaded into
 * slot 500. A missing entry makes the queries return false and the show calls do nothing.
 */
package ad.scene;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.tencent.shadow.core.runtime.ShadowActivity;

import ads.SplashAdSource;
import app.ads3.AdsKeyCallback;
import app.ads3.WeatherDataListener;
import app.checks.Checks;

public abstract class SplashAdHolder implements SplashAdSlot {

    public final SparseArray<SplashAdSource> handlers = new SparseArray<>();

    @Override
    public final void clearAll() {
        for (int i = 0, size = handlers.size(); i < size; i++) {
            handlers.valueAt(i).clear();
        }
    }

    @Override
    public final boolean isLoaded() {
        //当前开屏是否加载完成
        SplashAdSource instance = handlers.get(500, null);
        if (instance != null) {
            return instance.isLoaded();
        }
        return false;
    }

    @Override
    public final boolean showIfLoaded() {
        //已经获取成功，直接显示。
        SplashAdSource instance = handlers.get(500, null);
        // The result only tells whether a source exists under 500; this method does not ask the
        // source whether it has loaded.
        if (instance != null) {
            instance.show();
            return true;
        }
        return false;
    }

    @Override
    public final boolean canShow(Context context) {
        Checks.checkNotNull(context, "context");
        //只管看，是否可以展示
        SplashAdSource instance = handlers.get(500, null);
        if (instance != null) {
            return instance.canShow(context);
        }
        return false;
    }


    @Override
    public final void showSplash(ShadowActivity activity, ViewGroup parent, AdsKeyCallback keyCallback) {
        Checks.checkNotNull(activity, "activity");

        SplashAdSource instance = handlers.get(500, null);
        if (instance != null) {
            // Only the activity and key callback are passed on to the stored source.
            instance.showSplash(activity, keyCallback);
        }
    }

    @Override
    public final void showSplashFor(Context context, int slotId, int timeoutLimit, WeatherDataListener listener) {
        Checks.checkNotNull(context, "context");
        // For example, slotId 500 fills the entry that isLoaded, canShow and showSplash later
        // read.
        SplashAdSource instance = handlers.get(slotId, null);
        if (instance != null) {
            instance.load(context, timeoutLimit, listener);
        }
    }

}
