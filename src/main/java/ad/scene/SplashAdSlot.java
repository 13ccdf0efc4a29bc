/*
 * Declares splash-ad operations on an AdHolder: a check on whether a splash can be shown, loading
 * for a placement with a timeout and listener, a loaded query, showing if loaded, and showing
 * inside a ShadowActivity with a key callback.
 */
package ad.scene;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ads3.AdsKeyCallback;
import app.ads3.WeatherDataListener;

public interface SplashAdSlot extends AdHolder {
    boolean canShow(Context context);
    void showSplashFor(Context context, int placementId, int timeout, WeatherDataListener listener);

    boolean isLoaded();

    boolean showIfLoaded();

    void showSplash(ShadowActivity activity, ViewGroup viewGroup, AdsKeyCallback keyCallback);
}
