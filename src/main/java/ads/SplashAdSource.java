package ads;

import android.content.Context;

import app.ads3.AdsKeyCallback;
import app.ads3.WeatherDataListener;

import com.tencent.shadow.core.runtime.ShadowActivity;

/**
 * A splash (app-open) ad handler.
 */
public interface SplashAdSource extends AdSource {
    void load(Context context, int timeout, WeatherDataListener listener);

    boolean isReady();

    boolean isLoaded();

    boolean canShow(Context context);

    void show();

    void showSplash(ShadowActivity activity, AdsKeyCallback keyCallback);
}
