package scene;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.AppSettings;
import app.common.AppPreferences;

import cn.thonor.ctshttqyg.R;

import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._GoWeatherMapView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._MsnRadarMapWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._WindyRadarMapWebView;

import model.CityData;
import model.LocationData;

/**
 * Puts one kind of radar map view (GoWeather, MSN or Windy) into a container and opens it on the
 * current city. With a lifecycle the page is created on ON_CREATE and destroyed on ON_DESTROY;
 * without one it is created at once and lives as long as its view.
 */
public final class RadarScene {
    public static final int KIND_GO_WEATHER = 0;
    public static final int KIND_MSN = 1;
    public static final int KIND_WINDY = 2;

    public final int kind;

    public RadarScene(int kind) {
        this.kind = kind;
    }

    /**
     * The map view is created without a lifecycle: its page loads now.
     */
    public View attach(ViewGroup container) {
        View view = addMapView(container);
        createPage(view);
        return view;
    }

    public View attach(ViewGroup container, Lifecycle lifecycle) {
        View view = addMapView(container);
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                createPage(view);
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                destroyPage(view);
                owner.getLifecycle().removeObserver(this);
            }
        });
        return view;
    }

    public View bind(ViewGroup container, Lifecycle lifecycle) {
        return attach(container, lifecycle);
    }

    /**
     * Replaces the container's content with a new map view of this kind, filling it.
     */
    public View addMapView(ViewGroup container) {
        Context context = container.getContext();
        View view;
        switch (kind) {
            case KIND_MSN:
                view = new _MsnRadarMapWebView(context, null);
                break;
            case KIND_WINDY:
                view = new _WindyRadarMapWebView(context, null);
                break;
            default:
                view = new _GoWeatherMapView(context, null);
                break;
        }
        view.setId(R.id.base_view_radar_map_MapView);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void createPage(View view) {
        LocationData location = AppSettings.settings.getLocation(AppPreferences.getCurrentCityId());
        if (view instanceof _GoWeatherMapView) {
            _GoWeatherMapView map = (_GoWeatherMapView) view;
            map.createWebView();
            if (location != null && location.getCity() != null) {
                CityData city = location.getCity();
                map.setLocation(city.locationName, city.latitude, city.longitude);
            }
        } else if (view instanceof _MsnRadarMapWebView) {
            _MsnRadarMapWebView map = (_MsnRadarMapWebView) view;
            map.createWebView();
            map.setWeatherData(location);
        } else if (view instanceof _WindyRadarMapWebView) {
            _WindyRadarMapWebView map = (_WindyRadarMapWebView) view;
            map.createWebView();
            map.setWeatherData(location);
        }
    }

    /**
     * Points the map view already in the container at the given city. A container without a map
     * view, or a city without a stored location, is left as it is.
     */
    public void showCity(ViewGroup container, int cityId) {
        View view = container.findViewById(R.id.base_view_radar_map_MapView);
        LocationData location = AppSettings.settings.getLocation(cityId);
        if (view == null || location == null) {
            return;
        }
        if (view instanceof _GoWeatherMapView) {
            CityData city = location.getCity();
            if (city != null) {
                ((_GoWeatherMapView) view).setLocation(city.locationName, city.latitude, city.longitude);
            }
        } else if (view instanceof _MsnRadarMapWebView) {
            ((_MsnRadarMapWebView) view).setWeatherData(location);
        } else if (view instanceof _WindyRadarMapWebView) {
            ((_WindyRadarMapWebView) view).setWeatherData(location);
        }
    }

    public void destroyPage(View view) {
        if (view instanceof _GoWeatherMapView) {
            ((_GoWeatherMapView) view).destroyWebView();
        } else if (view instanceof _MsnRadarMapWebView) {
            ((_MsnRadarMapWebView) view).destroyWebView();
        } else if (view instanceof _WindyRadarMapWebView) {
            ((_WindyRadarMapWebView) view).destroyWebView();
        }
    }
}
