/*
 * A card that shows an air-quality map when Google Play services return status 0, and hides itself
 * otherwise. When shown, it inflates its layout, builds a settings dialog up front and wires click
 * listeners. Once onMapReady supplies a GoogleMap, the map is styled from
 * AppUtils.getAirMapStyle() and centred on the city coordinates that updateCityCoordinates reads
 * from PluginBridge.provider for cachedCampusId. Each time the camera stops, onCameraIdle turns
 * the visible corners into a bounds string, and requestAqiData fetches AqiData through
 * AirRepository and passes it to MapController together with the shared cachedCityIds set. While
 * the view is attached, settingsListener reruns the coordinate and theme refresh for a matching
 * campus value.
 */
package com.fenvaro.air.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.activity.AppUtils;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.material.tabs.TabLayout;

import cn.thonor.ctshttqyg.R;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.maps.model.Marker;

import aqimodel.AqiData;

import model.CityData;

import app.air.AirRepository;

import app.listeners.IntListener;
import app.listeners.ListenerRegistry;


import app.weather.plugin.PluginBridge;

import app.weather.ui.AqiMapTabListener;
import app.weather.ui.ActivityClickListener;
import app.weather.ui.DataSourceClickListener;
import app.weather.ui.DialogClickListener;
import app.weather.ui.DismissDialogTask;
import app.weather.ui.MenuClickListener;
import app.weather.ui.ModeClickDispatcher;
import app.weather.ui.SecondaryClickDispatcher;
import app.weather.ui.SwitchClickListener;
import app.weather.ui.ViewClickDispatcher;

import java.util.HashSet;

import map.MapController;

/**
 * Acts as its own info-window adapter, map-ready callback and camera listener, so onMapReady can
 * register this one instance for all of those map events.
 */
public class AqiMapHolder extends FrameLayout implements GoogleMap.InfoWindowAdapter, OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    public ConstraintLayout rootLayout;
    public TextView titleView;
    public CardView mapCard;
    public TableLayout tipsTable;
    public View markerInfoView;
    public RadioButton markerRadio1, markerRadio2;
    public TabLayout styleTabLayout;
    public AppCompatImageView settingBtn, locationBtn, fullBtn, expandBtn;
    public View tipsParent;


    /**
     * Null until onMapReady runs. Every other method here that touches the map checks for null
     * first, so a missing map does nothing instead of failing.
     */
    public GoogleMap googleMap;
    public boolean tipsShown = true;
    public AqiSupportMapFragment mapFragment;
    public androidx.appcompat.app.AlertDialog settingDialog;
    public SwitchCompat tipsSwitch;


    public double defaultLat, defaultLng;
    /**
     * Only read when the map style index is 0 (auto). True picks the day style file and false
     * picks the night file.
     */
    public boolean useDayStyle;

    /**
     * The value -1 means no city is set. updateCityCoordinates then returns at once, and
     * settingsListener only reacts to values equal to this one.
     */
    public int cachedCampusId = -1;
    /**
     * Cleared together with the map's markers whenever AppUtils.getAirMarkerStyle() no longer matches lastThemeMode.
     */
    public HashSet<Integer> cachedCityIds;
    /**
     * Read by onMapReady to place the first camera. They stay 0.0 until updateCityCoordinates
     * finds city data.
     */
    public double cityLat, cityLng;

    public static final int DEFAULT_INDEX = 0;

    public AirRepository aqiService;
    public AqiData aqiData;
    /**
     * The last bounds string built by onCameraIdle. It holds the projected top-left pair followed
     * by the bottom-right pair, comma-separated.
     */
    public String mapBounds;

    /**
     * A status of 0 from isGooglePlayServicesAvailable means the services are usable. Any other
     * result hides the whole view and leaves every view field, the dialog and cachedCityIds null,
     * which is why later methods null-check them.
     */
    public AqiMapHolder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());
        if (status != 0) {
            setVisibility(GONE);
        } else {
            // Inflated with attachToRoot false and then added by hand, so the returned view is the
            // inflated root that the lookups below search.
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_aqi_map, this, false);
            addView(contentView);
            // Snapshot kept so refreshOnThemeChange can tell when AppUtils.getAirMarkerStyle() has changed.
            lastThemeMode = AppUtils.getAirMarkerStyle();
            rootLayout = contentView.findViewById(R.id.holder_root);
            titleView = contentView.findViewById(R.id.aqi_map_title_tv);
            mapCard = contentView.findViewById(R.id.aqi_map_parent);
            tipsTable = contentView.findViewById(R.id.aqi_map_tips_view);
            settingBtn = contentView.findViewById(R.id.aqi_map_setting_btn);
            locationBtn = contentView.findViewById(R.id.aqi_map_location_btn);
            fullBtn = contentView.findViewById(R.id.aqi_map_full_btn);
            expandBtn = contentView.findViewById(R.id.aqi_map_expand_btn);
            tipsParent = contentView.findViewById(R.id.aqi_map_tips_parent);
            cachedCityIds = new HashSet<>();
            // Must run after tipsParent is found, because updateSwitchState inside it sets that
            // view's visibility.
            showSettingDialog();
            expandBtn.setOnClickListener(new DataSourceClickListener(this, 0));
            tipsTable.setOnClickListener(new ActivityClickListener(this, 0));
            settingBtn.setOnClickListener(new DialogClickListener(this, 0));
            locationBtn.setOnClickListener(new SecondaryClickDispatcher(this, 0));
            fullBtn.setOnClickListener(new SwitchClickListener(this, 0));
        }
    }

    /**
     * Creates the settings dialog but does not show it, and keeps its switch, radios and tab
     * layout in fields so that syncSettingViews can update them later.
     */
    public final void showSettingDialog() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_map_setting_dialog, null, false);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext(), R.style.Air_Dialog_Tips);
        builder.setView(dialogView);
        builder.setCancelable(true);
        settingDialog = builder.create();
        Window window = settingDialog.getWindow();

        if (window != null) {
            View decorView = window.getDecorView();
            // These layout flags and the transparent status bar let the dialog window draw behind
            // the status bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
        }
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is three quarters of the display width; for example 1080 px gives 810 px, and
        // the cast drops any fraction.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.75);
        window.setAttributes(attributes);

        View switchView = dialogView.findViewById(R.id.view_show_tips);
        tipsSwitch = dialogView.findViewById(R.id.setting_sw_1);
        // Sets the switch and the tips panel from the stored preference before the user can change
        // anything.
        updateSwitchState(tipsSwitch);
        switchView.setOnClickListener(new ViewClickDispatcher(this, 0));

        View markerView1 = dialogView.findViewById(R.id.view_marker_1);
        View markerView2 = dialogView.findViewById(R.id.view_marker_2);
        markerRadio1 = dialogView.findViewById(R.id.marker_radio_btn_1);
        markerRadio2 = dialogView.findViewById(R.id.marker_radio_btn_2);
        // Radio 1 is checked only when AppUtils.getAirMarkerStyle() returns 0, and any other value checks radio 2.
        // syncSettingViews applies the same rule.
        if (AppUtils.getAirMarkerStyle() == 0) {
            markerRadio1.setChecked(true);
            markerRadio2.setChecked(false);
        } else {
            markerRadio1.setChecked(false);
            markerRadio2.setChecked(true);
        }
        markerView1.setOnClickListener(new ModeClickDispatcher(this, 0));
        markerView2.setOnClickListener(new MenuClickListener(this, 0));

        // An exception while building the tabs is printed and ends tab setup there. The tab
        // listener is only added if selecting the stored tab succeeds.
        try {
            if (null != getContext()) {
                styleTabLayout = dialogView.findViewById(R.id.tab_layout);
                // Cleared first so that these four are the only tabs, which makes their indexes 0
                // to 3 line up with the style values.
                styleTabLayout.removeAllTabs();
                // Tab order is auto, light, night, pale. The index from AppUtils.getAirMapStyle() selects a tab here
                // and picks the style file with the same meaning in applyMapStyle.
                styleTabLayout.addTab(styleTabLayout.newTab().setText(getContext().getString(R.string.co_map_auto_style)));
                styleTabLayout.addTab(styleTabLayout.newTab().setText(getContext().getString(R.string.co_light)));
                styleTabLayout.addTab(styleTabLayout.newTab().setText(getContext().getString(R.string.co_night_light)));
                styleTabLayout.addTab(styleTabLayout.newTab().setText(getContext().getString(R.string.co_map_pale_style)));


                styleTabLayout.getTabAt(AppUtils.getAirMapStyle()).select();
                // Added after the first select, so restoring the saved tab does not notify
                // AqiMapTabListener.
                styleTabLayout.addOnTabSelectedListener(new AqiMapTabListener(this));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the city's latitude and longitude into both the city fields and the default fields. A
     * cachedCampusId of -1, or no data from the provider, leaves all four fields unchanged.
     */
    public final void updateCityCoordinates() {
        int cityIndex = cachedCampusId;
        if (cityIndex == -1) {
            return;
        }
        CityData cityData = PluginBridge.provider.getCityData(cityIndex);
        if (cityData == null) {
            return;
        }
        cityLat = cityData.latitude;
        cityLng = cityData.longitude;
        defaultLat = cityLat;
        defaultLng = cityLng;
    }

    /**
     * Asks for air data inside a bounds string without blocking, and makes no request for a null
     * or empty string. The repository is created on first use and then reused.
     */
    public final void requestAqiData(String bounds) {
        try {
            if (!TextUtils.isEmpty(bounds)) {
                if (aqiService == null) {
                    aqiService = new AirRepository();
                }
                // googleMap is read when the response arrives, not when the request is made, so a
                // map that became ready in between is used. Failed calls, unsuccessful responses
                // and null bodies are ignored, which leaves the existing markers and aqiData as
                // they were.
                aqiService.fetchAirMap(bounds).enqueue(new Callback<AqiData>() {
                    @Override
                    public final void onResponse(Call<AqiData> call, Response<AqiData> response) {
                        if (response.isSuccessful()) {
                            AqiData result = response.body();
                            if (result != null) {
                                // Stored before the map step, so aqiData holds the last successful
                                // body even when that step fails.
                                aqiData = result;
                                try {
                                    if (googleMap != null) {
                                        new MapController(AqiMapHolder.this, googleMap).addAqiMarkers(result, cachedCityIds);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public final void onFailure(Call<AqiData> call, Throwable t) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when a map exists and accepts the style. Index 0 picks the day or night
     * file by useDayStyle, 1 the default file, 2 night and 3 pale. Any other index falls back to
     * the default file. A missing resource is logged and gives false.
     */
    public final boolean applyMapStyle() {
        boolean success = false;

        try {
            int themeMode = AppUtils.getAirMapStyle();
            if (googleMap != null) {
                int styleRes;
                if (themeMode == 0) {
                    if (useDayStyle) {
                        styleRes = R.raw.map_style_json;
                    } else {
                        styleRes = R.raw.map_night_style_json;
                    }
                } else if (themeMode == 1) {
                    styleRes = R.raw.map_style_json;
                } else if (themeMode == 2) {
                    styleRes = R.raw.map_night_style_json;
                } else if (themeMode == 3) {
                    styleRes = R.raw.map_pale_dawn_style_json;
                } else {
                    styleRes = R.raw.map_style_json;
                }
                MapStyleOptions styleOptions = MapStyleOptions.loadRawResourceStyle(getContext(), styleRes);
                success = googleMap.setMapStyle(styleOptions);
            }
        } catch (Resources.NotFoundException e) {
            Log.e("MainActivity", "Can't find style. Error: ", e);
        }

        return success;
    }

    /**
     * Only true changes anything: the title turns dark grey. False leaves whatever colour the
     * title already has.
     */
    public void setDark(boolean isDark) {
        if (isDark) {
            int dark = Color.parseColor("#ff2d2d2d");
            titleView.setTextColor(dark);
        }

    }

    /**
     * settingDialog is set only by showSettingDialog, which the constructor calls only when Play
     * services are available. The DismissDialogTask is posted on this view to run 500 ms later.
     */
    public final void scheduleRefresh() {
        if (settingDialog != null) {
            postDelayed(new DismissDialogTask(this), 500L);
        }

    }

    /**
     * The switch and tip panel follow AppUtils.isAirLevelTipsShown(). True shows the tips with the tract_color track, false
     * hides them with a grey track. The thumb is white either way.
     */
    public final void updateSwitchState(SwitchCompat switchButton) {
        boolean isChecked = AppUtils.isAirLevelTipsShown();
        switchButton.setChecked(isChecked);
        if (isChecked) {
            tipsParent.setVisibility(View.VISIBLE);
            switchButton.setTrackTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.tract_color)));
        } else {
            tipsParent.setVisibility(View.GONE);
            switchButton.setTrackTintList(ColorStateList.valueOf(Color.GRAY));
        }
        switchButton.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
    }

    /**
     * Rechecks Play services first, so a card can be hidden here even if it was shown at
     * construction. The markers are removed only when the marker style has changed.
     */
    public final void refreshOnThemeChange() {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());
        if (status != 0) {
            setVisibility(GONE);
        } else {
            if (lastThemeMode != AppUtils.getAirMarkerStyle()) {
                if (googleMap != null) {
                    googleMap.clear();
                }
                if (cachedCityIds != null) {
                    cachedCityIds.clear();
                    lastThemeMode = AppUtils.getAirMarkerStyle();
                }
            }

            // Settings views and the map style are re-synced on every call, whether or not AppUtils.getAirMarkerStyle()
            // changed.
            syncSettingViews();
            applyMapStyle();
            // tipsParent is null when the constructor hid the card, which makes this check
            // necessary.
            if (tipsParent != null) {
                if (AppUtils.isAirLevelTipsShown()) {
                    tipsParent.setVisibility(View.VISIBLE);
                } else {
                    tipsParent.setVisibility(View.GONE);
                }
            }

            // Redraws from the cached aqiData after a possible clear, so the map fills again
            // without waiting for onCameraIdle to request new data.
            if (aqiData != null && googleMap != null) {
                try {
                    new MapController(this, googleMap).addAqiMarkers(aqiData, cachedCityIds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * The null checks let this run when the card was hidden and the dialog was never built. Tab
     * selection is skipped when AppUtils.getAirMapStyle() has no matching tab.
     */
    public final void syncSettingViews() {
        if (tipsSwitch != null) {
            updateSwitchState(tipsSwitch);
        }

        if (markerRadio1 != null && markerRadio2 != null) {
            if (AppUtils.getAirMarkerStyle() == 0) {
                markerRadio1.setChecked(true);
                markerRadio2.setChecked(false);
            } else {
                markerRadio1.setChecked(false);
                markerRadio2.setChecked(true);
            }
        }

        if (styleTabLayout != null) {
            TabLayout.Tab tab = styleTabLayout.getTabAt(AppUtils.getAirMapStyle());
            if (tab == null) {
                return;
            }

            tab.select();
        }

    }

    /**
     * Stores the map and styles it, then centres it on cityLat and cityLng at zoom 12 with zoom 5
     * as the minimum. It hides the zoom and compass controls and registers this holder for info
     * windows and camera events. From then on, camera idle events drive the data requests.
     */
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // applyMapStyle reads the field, so the field must be assigned before this call.
        applyMapStyle();
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(cityLat, cityLng), 12.0F));
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.setMinZoomPreference(5.0f);
        googleMap.setInfoWindowAdapter(this);
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnCameraMoveStartedListener(this);
    }

    /**
     * Reuses one inflated view for every marker. The title is split on "_-_" and only the part
     * before the first separator is shown: "Station A_-_42" shows "Station A", and a title without
     * the separator is shown whole. Because a view is returned here, getInfoContents is not used.
     */
    @Override
    public final View getInfoWindow(Marker marker) {
        if (null == markerInfoView)
            markerInfoView = LayoutInflater.from(getContext()).inflate(R.layout.layout_aqi_marker_info, null);
        TextView tvDesc = markerInfoView.findViewById(R.id.tv_air_desc);
        TextView tvAddr = markerInfoView.findViewById(R.id.tv_address);
        String address = marker.getTitle();
        String markerInfoStr = address.split("_-_")[0];
        tvAddr.setText(markerInfoStr);
        String description = marker.getSnippet();
        tvDesc.setText(description);
        return markerInfoView;
    }

    @Override
    public final View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Coordinates are refreshed on every attach. The listener is added here and removed in
     * onDetachedFromWindow, so the registry holds it only while the view is attached.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateCityCoordinates();
        ListenerRegistry.addListener(settingsListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ListenerRegistry.removeListener(settingsListener);
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        //do nothing
    }

    /**
     * Returns early until both the map and the fragment's view exist, because the view's width and
     * height set the bottom-right corner.
     */
    @Override
    public final void onCameraIdle() {

        if (googleMap == null) {
            return;
        }

        if (mapFragment == null) {
            return;
        }

        if (mapFragment.getView() == null) {
            return;
        }


        Log.d("AqiMapHolder", "The camera has stopped moving.");
        Point leftTop = new Point();
        leftTop.x = 0;
        leftTop.y = 0;

        // Screen pixel (0,0) is turned into coordinates. On an unrotated, north-up map this is the
        // north-west corner, so the first pair has the higher latitude and the lower longitude.
        LatLng leftTopLoc = googleMap.getProjection().fromScreenLocation(leftTop);

        Point rightBottom = new Point();
        rightBottom.x = mapFragment.getView().getWidth();
        rightBottom.y = mapFragment.getView().getHeight();

        // The pixel at (width, height) is projected the same way and gives the opposite,
        // south-east corner.
        LatLng rightBottomLoc = googleMap.getProjection().fromScreenLocation(rightBottom);


        double minLat = leftTopLoc.latitude;
        double minLon = leftTopLoc.longitude;
        double maxLat = rightBottomLoc.latitude;
        double maxLog = rightBottomLoc.longitude;

        Log.d("AqiMapHolder", leftTop.x + " " + leftTop.y + "    " + rightBottom.x + " " + rightBottom.y);
        Log.d("AqiMapHolder", minLat + " " + minLon + "    " + maxLat + " " + maxLog);

        // For example, corners at (40.1, 116.2) and (39.8, 116.6) give "40.1,116.2,39.8,116.6".
        mapBounds = minLat + "," + minLon + "," + maxLat + "," + maxLog;

        // Every camera stop sends a new request, even when the bounds have not changed.
        requestAqiData(mapBounds);
    }

    public int lastThemeMode;
    /**
     * Only a value equal to cachedCampusId does anything, so while it is -1 only -1 gets through.
     * Coordinates are reloaded before the theme refresh. The field is final so the same instance
     * is added to the registry and removed from it.
     */
    public final IntListener settingsListener = new IntListener() {
        @Override
        public final void onSecondValue(int value) {
            if (cachedCampusId != value) {
                return;
            }
            updateCityCoordinates();
            refreshOnThemeChange();
        }
    };

}
