/*
 * Shows a map centred on a saved city and overlays air-quality markers for whatever region is
 * visible. onCreate resolves the city from the "cityId" extra and finishes if the extra is missing
 * or unknown. It then hands the activity lifecycle to the map view's helper and requests the map
 * asynchronously. When the map is ready, it creates the MapController and registers
 * regionListener. From then on, each time the camera settles, the visible bounds become a request
 * URL for aqiLoader, whose callback parses the response and adds one marker per item. The
 * googleMap and mapController fields stay null until the map is ready.
 */
package fenvaro.lib.weather.ui_helper.activity;

import model.CityData;
import model.LocationData;
import app.AppSettings;
import aqi.AirQualityItem;
import aqi.DataLoader;
import map.MapController;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import cn.thonor.ctshttqyg.R;

import fenvaro.lib.weather.ui_helper.google_map._GmsMapView;
import fenvaro.lib.weather.ui_helper.utils._LifecycleHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AirQualityMapActivity extends AppCompatActivity {
    /**
     * Nothing here ever assigns this field anything but null.
     */
    public Object adHolder;
    public ViewGroup bannerContainer;

    public CityData location;

    public _GmsMapView mapView;
    public MapController mapController;
    public GoogleMap googleMap;
    /**
     * One loader instance serves every camera-idle request for the life of the activity.
     */
    public final DataLoader<ArrayList<AirQualityItem>> aqiLoader = new DataLoader<>();

    public final GoogleMap.OnCameraIdleListener regionListener = new GoogleMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
            // The two corners are forwarded to buildUrl in the order getBounds returns them.
            Pair<LatLng, LatLng> bounds = mapController.getBounds();
            aqiLoader.load(
                    AirQualityItem.buildUrl(
                            bounds.first.latitude, bounds.first.longitude,
                            bounds.second.latitude, bounds.second.longitude
                    ),
                    aqiListener
            );
        }
    };

    public final DataLoader.Callback<ArrayList<AirQualityItem>> aqiListener = new DataLoader.Callback<ArrayList<AirQualityItem>>() {
        @Override
        public void onStart() {}

        @Override
        public void onLoaded(ArrayList<AirQualityItem> areaData) {
            // Each item becomes one marker placed at its coordinates and labelled with its AQI
            // value and name.
            for (int i = 0, n = areaData.size(); i < n; i++) {
                AirQualityItem data = areaData.get(i);
                mapController.addAqiMarker(data.lat, data.lng, data.aqi, data.name);
            }
        }

        @Override
        public ArrayList<AirQualityItem> parse(InputStream content) throws IOException {
            // Whatever this returns is the list that onLoaded receives.
            return AirQualityItem.parseList(content);
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // A missing extra reads as -1, so it fails the positive-id check just like an explicit 0.
        int cityId = intent.getIntExtra("cityId", -1);
        LocationData locationData;
        // Short-circuit evaluation means the settings lookup only runs for a positive id. Either
        // failure finishes the activity before any layout is set.
        if (cityId <= 0 || (locationData = AppSettings.settings.getLocation(cityId)) == null) {
            finish();
            return;
        }
        location = locationData.getCityData();

        Window window = getWindow();
        // The layout flags together with a transparent status bar let the map draw behind the
        // status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout._base_activity_air_quality_map);

        mapView = findViewById(R.id.base_google_map_GmsMapView);
        _LifecycleHelper lifecycleHelper = mapView.lifecycleHelper;
        Log.d(lifecycleHelper.tag, "LifecycleHelper.bindLifecycle: LifecycleOwner=" + this);
        lifecycleHelper.setLifecycle(getLifecycle());
        mapView.mapHolder.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                AirQualityMapActivity.this.googleMap = googleMap;
                mapController = new MapController(mapView, googleMap);

                // The listener is registered before the initial moveTo, so the idle event after
                // that first move already triggers an AQI load for the city.
                googleMap.setOnCameraIdleListener(regionListener);

                googleMap.getUiSettings().setCompassEnabled(true);
                googleMap.getUiSettings().setZoomControlsEnabled(false);
                // A minimum zoom of 10 caps how large the visible region, and therefore each AQI
                // request, can get.
                googleMap.setMinZoomPreference(10.0F);

                // The googleMap here is the callback parameter, which shadows the field.
                if (location != null && googleMap != null) {
                    mapController.clearMarkers();
                    mapController.moveTo(location.lat, location.lng, false);
                }
            }
        });

        // full screen, click listener
        View btnFullscreen = findViewById(R.id.base_google_map_btn_fullscreen);
        btnFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppSettings.isFastClick()) {
                    return;
                }
                // This ends the activity and plays any return transition instead of finishing
                // abruptly.
                finishAfterTransition();
            }
        });

        // reset button
        View btnReset = findViewById(R.id.base_google_map_btn_reset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppSettings.isFastClick()) {
                    return;
                }
                // Checking googleMap protects taps that arrive before onMapReady, since
                // mapController is created in that same callback.
                if (location != null && googleMap != null) {
                    mapController.moveTo(location.lat, location.lng, true);
                }
            }
        });

        // banner ad
        bannerContainer = findViewById(R.id.base_layout_banner_ads);
        AppSettings.settings.loadAds();
        adHolder = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // mapView stays null if onCreate finished early, yet low-memory callbacks can still
        // arrive.
        if (mapView != null) {
            // The map view passes low memory on to its delegate only once that exists.
            mapView.mapHolder.onLowMemory();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // bannerContainer is only set once onCreate gets past its early exits, so releaseAds runs
        // only after loadAds has run.
        if (bannerContainer != null) {
            AppSettings.settings.releaseAds();
            adHolder = null;
        }
    }
}
