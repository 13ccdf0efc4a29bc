/*
 * Wires ad support into the plugin host. A shared AnalyticsComponent is built once when the class
 * loads and holds an AppOpenAdManager under handler key 500; it is served for holder type 4.
 * Initialization only sets up LocationManager2, and AdActivity is declared as the single hosted
 * activity.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdActivity;
import com.tencent.shadow.core.runtime.ShadowActivity;

import ad.scene.AdHolder;

import app.ads.appopen.AnalyticsComponent;
import app.ads.appopen.AppOpenAdManager;

import util.LocationManager2;

import plugin.WeatherSourceRegistry;

import java.util.List;

import adsutil.ListUtils;

public final class AdsPluginConfig extends WeatherSourceRegistry {

    public static final AnalyticsComponent registry;

    static {
        AnalyticsComponent componentHolder = new AnalyticsComponent();
        componentHolder.handlers.put(500, new AppOpenAdManager());
        registry = componentHolder;
    }

    @Override
    public final AdHolder getHolder(int type) {
        // Type 4 gets the one static registry instance, and every other type goes to the parent.
        return type == 4 ? registry : super.getHolder(type);
    }

    @Override
    public final void initialize(Context context) {
        LocationManager2.init(context);
    }

    @Override
    public final int getSourceId() {
        return 4628;
    }

    @Override
    public final List<Class<? extends ShadowActivity>> getActivities() {
        return ListUtils.asList(
                AdActivity.class
        );
    }


}
