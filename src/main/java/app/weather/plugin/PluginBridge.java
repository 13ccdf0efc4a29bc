/*
 * Static holder through which plugin code reaches the host: provider supplies city lists, air
 * quality, light-day checks and ad views, and application holds the plugin runtime's application.
 * dispatchRefresh passes a city id to each listener in ListenerRegistry.listeners.
 */
package app.weather.plugin;

import android.view.View;
import android.widget.FrameLayout;

import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowApplication;

import java.util.List;

import app.listeners.IntListener;
import app.listeners.ListenerRegistry;
import model.AirQualityData;
import model.CityData;
import m3.AdCallback;

/**
 * 插件桥 — 静态容器，持有插件运行时的 application 与数据提供者。
 */
public final class PluginBridge {

    /**
     * 数据提供者接口。
     */
    public interface WeatherProvider {
        int getCitiesCount();
        CityData getCityData(int index);
        List<CityData> getCitiesList();
        AirQualityData getAirQualityData(int index);

        View loadAd(ShadowActivity activity, FrameLayout container, AdCallback callback);

        boolean isAqiNativeAd();

        void releaseAd(View container);

        boolean isLightDay(int index);

        void onRefreshingData(int index);
    }

    /**
     * Null until the host assigns it.
     */
    public static WeatherProvider provider;

    public static ShadowApplication application;

    /**
     * 向所有已注册的监听器派发刷新通知。
     */
    public static void dispatchRefresh(int cityId) {
        for (IntListener listener : ListenerRegistry.listeners) {
            // Each listener receives the id through onSecondValue, in registry order.
            listener.onSecondValue(cityId);
        }
    }
}
