/*
 * Hosts an air-quality map from Google Maps, with control buttons, a level tips table and a
 * settings dialog. When Google Play services is unavailable, the constructor hides the view and
 * returns before inflating anything. Otherwise it wires the buttons to listener objects and builds
 * the dialog. Once onMapReady delivers the map, this object becomes its camera-idle listener and
 * info-window adapter. Each idle turns the visible corners into regionBounds, and fetchMapData
 * requests stations for them through AirRepository, handing successful results to MapController
 * for markers. Tips visibility, marker style and map style are read from AppUtils by the dialog
 * code, updateTipsVisibility, applyMapStyle and refreshSettings.
 */
package com.fenvaro.air.ui;

import app.weather.ui.AirMapTabListener;
import app.weather.ui.AqiMapTabClickListener;
import app.weather.ui.AqiMapTabSecondClickListener;
import app.weather.ui.DelayedActionRunnable;
import app.weather.ui.HolderClickListener;
import app.weather.ui.MultiActionClickListener2;
import app.weather.ui.RouterClickListener;
import app.weather.ui.SettingsClickListener;
import app.weather.ui.TipsToggleClickListener;
import app.weather.ui.WindowClickListener;

import app.air.AirRepository;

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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import cn.thonor.ctshttqyg.R;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.material.tabs.TabLayout;

import java.util.HashSet;

import aqimodel.AqiData;
import map.MapController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Full AQI map card with controls, a tips table and a settings dialog. The map callbacks are
 * getInfoWindow(...), which fills the marker info view, onMapReady(...), which receives the map, and onCameraIdle(), which reloads
 * data for the visible region.
 */
public class AqiFullMapHolder extends FrameLayout implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.InfoWindowAdapter {

    //Setting dialog
    public AlertDialog settingDialog;
    /**
     * These controls are kept so refreshSettings can resync them; they stay null when the
     * constructor returns early.
     */
    public SwitchCompat showTipsSwitch;
    public TabLayout mapStyleTabs;
    public RadioButton markerRadioButton1;
    public RadioButton markerRadioButton2;
    //controller
    public AppCompatImageView minButton, expandButton, settingButton, locationButton;
    //markers
    public boolean markersVisible = true;
    public boolean tipsExpanded = true;
    public int markerStyle;

    //map tips
    public TableLayout tipsTable;
    //map
    public AqiSupportMapFragment mapFragment;
    /**
     * Holds the latest successful response; failures leave it unchanged.
     */
    public AqiData mapData;
    /**
     * Created on the first fetchMapData call and reused after that.
     */
    public AirRepository mapDataApi;
    /**
     * Chooses the light style over the night style when the map style setting is 0 (auto).
     */
    public boolean standardStyle;
    /**
     * Starts empty here and is passed to MapController with each response.
     */
    public HashSet<Integer> markerTypes;
    /**
     * Centre used once in onMapReady, at zoom 12. Neither value is assigned in this class, so both
     * should be set before the map is ready.
     */
    public double latitude, longitude;
    public double offsetLatitude, offsetLongitude;
    /**
     * Stored as "lat1,lng1,lat2,lng2" for the top-left and bottom-right screen corners.
     */
    public String regionBounds;
    /**
     * Null until onMapReady; applyMapStyle returns false while it is null.
     */
    public GoogleMap googleMap;

    public AqiFullMapHolder(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        //if google service is not available, hide this view.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext()) != 0) {
            this.setVisibility(GONE);
            return;
        }

        // Inflated without attaching, then added here, so the layout params come from this frame.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_aqi_full_map, this, false);
        this.addView(layout);
        // Read once here. createSettingDialog and refreshSettings call AppUtils.getAirMarkerStyle() again rather than
        // using this field.
        markerStyle = AppUtils.getAirMarkerStyle();
        //title
        titleText = layout.findViewById(R.id.aqi_map_title_tv);
        //tips
        tipsTable = layout.findViewById(R.id.aqi_map_tips_view);
        // tipsParent must be found before createSettingDialog runs, because updateTipsVisibility
        // changes its visibility.
        tipsParent = layout.findViewById(R.id.aqi_map_tips_parent);
        //control buttons
        settingButton = layout.findViewById(R.id.aqi_map_setting_btn);
        locationButton = layout.findViewById(R.id.aqi_map_location_btn);
        minButton = layout.findViewById(R.id.aqi_map_min_btn);
        expandButton = layout.findViewById(R.id.aqi_map_expand_btn);
        //markers
        markerTypes = new HashSet<>();
        //setting dialog
        createSettingDialog();
        //event
        expandButton.setOnClickListener(new SettingsClickListener(this, 0));
        //tips
        tipsTable.setOnClickListener(new HolderClickListener(this, 0));
        //3 buttons
        settingButton.animate().scaleY(1.0f).scaleX(1.0f).setDuration(300).setStartDelay(500).start();
        settingButton.setOnClickListener(new MultiActionClickListener2(this, 0));
        locationButton.animate().scaleY(1.0f).scaleX(1.0f).setDuration(300).setStartDelay(500).start();
        locationButton.setOnClickListener(new RouterClickListener(this, 0));
        minButton.setOnClickListener(new WindowClickListener(this, 0));
    }

    public View titleText;

    /*
     * !!!!!!!!!!!!!!!!!!!!!!
     * Map event interface/lisner implemented
     * !!!!!!!!!!!!!!!!!!!!!!
     * */

    public View markerInfoView;

    @Override
    public final View getInfoWindow(Marker marker) {
        // A single info view is inflated once and reused for every marker. The title shows only
        // the text before the first "_-_"; for example, "Station A_-_12" shows "Station A".
        // Because a view is returned, Maps uses it as the whole window and does not call
        // getInfoContents.
        if (markerInfoView == null) {
            markerInfoView = LayoutInflater.from(getContext()).inflate(R.layout.layout_aqi_marker_info, null);
        }
        TextView desView = markerInfoView.findViewById(R.id.tv_air_desc);
        TextView addressView = markerInfoView.findViewById(R.id.tv_address);
        String address = marker.getTitle();
        addressView.setText(address.split("_-_")[0]);
        String desc = marker.getSnippet();
        desView.setText(desc);
        return markerInfoView;
    }

    @Override
    public final View getInfoContents(Marker marker) {
        // Returning null leaves the default contents, which are not reached while getInfoWindow
        // returns a view.
        return null;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Stored before applyMapStyle, which returns false without it.
        this.googleMap = googleMap;
        //auto style
        applyMapStyle();
        //set center location;
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 12f));
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap.getUiSettings().setCompassEnabled(true);
        // A minimum zoom of 5 limits how large the requested region can get.
        this.googleMap.setMinZoomPreference(5.0f);
        this.googleMap.setOnCameraIdleListener(this);
        this.googleMap.setInfoWindowAdapter(this);
    }

    @Override
    public final void onCameraIdle() {
        Log.d("AqiMapHolder", "The camera has stopped moving.");
        // Maps the pixel corners (0,0) and (width,height) of the map fragment's view to
        // coordinates. This needs mapFragment and its view, which this class never assigns.
        Point topLeft = new Point();
        topLeft.x = 0;
        topLeft.y = 0;
        LatLng topLeftLatLng = googleMap.getProjection().fromScreenLocation(topLeft);
        Point bottomRight = new Point();
        bottomRight.x = mapFragment.getView().getWidth();
        bottomRight.y = mapFragment.getView().getHeight();
        LatLng bottomRightLatLng = googleMap.getProjection().fromScreenLocation(bottomRight);
        double lat1 = topLeftLatLng.latitude;
        double lng1 = topLeftLatLng.longitude;
        double lat2 = bottomRightLatLng.latitude;
        double lng2 = bottomRightLatLng.longitude;
        Log.d("AqiMapHolder", topLeft.x + " " + topLeft.y + "    " + bottomRight.x + " " + bottomRight.y);
        Log.d("AqiMapHolder", lat1 + " " + lng1 + "    " + lat2 + " " + lng2);
        // For example, "40.1,116.2,39.8,116.6" for a view whose top-left is 40.1, 116.2.
        regionBounds = lat1 + "," + lng1 + "," + lat2 + "," + lng2;
        // Each idle starts a new request, and responses are handled in whatever order they arrive.
        fetchMapData(regionBounds);
    }

    public View tipsParent;

    /**
     * Posts a DelayedActionRunnable after 500 ms, but only if the dialog was built.
     */
    public final void showSettingDialogDelayed() {
        if (settingDialog != null) {
            this.postDelayed(new DelayedActionRunnable(this, 0), 500);
        }
    }

    public final void createSettingDialog() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_map_setting_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Air_Dialog_Tips);
        builder.setView(contentView);
        builder.setCancelable(true);
        settingDialog = builder.create();

        // Lets the dialog lay out under a transparent status bar, using its own window animation.
        Window window = settingDialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
        }

        Display d = window.getWindowManager().getDefaultDisplay();  //获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // The cast truncates: a 1080 px display gives 810, and so does 1081.
        p.width = (int) (d.getWidth() * 0.75); //宽度设置为屏幕的0.75
        window.setAttributes(p); //设置生效

        //Setting controllers
        View showTipsView = contentView.findViewById(R.id.view_show_tips);
        showTipsSwitch = contentView.findViewById(R.id.setting_sw_1);
        //initSwitchState
        updateTipsVisibility(showTipsSwitch);
        //add listener
        showTipsView.setOnClickListener(new TipsToggleClickListener(this, 0));

        //markers
        View markerTab1 = contentView.findViewById(R.id.view_marker_1);
        View markerTab2 = contentView.findViewById(R.id.view_marker_2);
        markerRadioButton1 = contentView.findViewById(R.id.marker_radio_btn_1);
        markerRadioButton2 = contentView.findViewById(R.id.marker_radio_btn_2);
        //Setting marker radio buttons
        if (AppUtils.getAirMarkerStyle() == 0) {
            markerRadioButton1.setChecked(true);
            markerRadioButton2.setChecked(false);
        } else {
            markerRadioButton1.setChecked(false);
            markerRadioButton2.setChecked(true);
        }
        //add marker tab listener
        markerTab1.setOnClickListener(new AqiMapTabClickListener(this, 0));
        markerTab2.setOnClickListener(new AqiMapTabSecondClickListener(this, 0));

        if (getContext() == null) return;
        //Setting map change tabs
        mapStyleTabs = contentView.findViewById(R.id.tab_layout);
        mapStyleTabs.removeAllTabs();
        // Tab order must match the applyMapStyle cases: 0 auto, 1 light, 2 night, 3 pale. The same
        // AppUtils.getAirMapStyle() value selects both the tab and the style.
        mapStyleTabs.addTab(mapStyleTabs.newTab().setText(getContext().getString(R.string.co_map_auto_style)));
        mapStyleTabs.addTab(mapStyleTabs.newTab().setText(getContext().getString(R.string.co_light)));
        mapStyleTabs.addTab(mapStyleTabs.newTab().setText(getContext().getString(R.string.co_night_light)));
        mapStyleTabs.addTab(mapStyleTabs.newTab().setText(getContext().getString(R.string.co_map_pale_style)));
        //Setting current tab
        TabLayout.Tab tab = mapStyleTabs.getTabAt(AppUtils.getAirMapStyle());
        tab.select();
        // The listener is added after the initial select, so restoring the saved tab does not fire
        // it.
        mapStyleTabs.addOnTabSelectedListener(new AirMapTabListener(this));

    }

    public final void updateTipsVisibility(SwitchCompat switchCompat) {
        // The switch and tips visibility follow AppUtils.isAirLevelTipsShown(), not the switch's previous state. The track
        // is gray when off, and the thumb is always white.
        boolean boo = AppUtils.isAirLevelTipsShown();
        switchCompat.setChecked(boo);
        if (boo) {
            tipsParent.setVisibility(View.VISIBLE);
            switchCompat.setTrackTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.tract_color)));
        } else {
            tipsParent.setVisibility(View.GONE);
            switchCompat.setTrackTintList(ColorStateList.valueOf(Color.GRAY));
        }
        switchCompat.setThumbTintList(ColorStateList.valueOf(Color.WHITE));
    }

	/*
	* !!!!!!!!!!!!!!!!!
	* Here are the data binding
	* !!!!!!!!!!!!!!!!!
	* */

    public final void fetchMapData(String regionBounds) {
        // Null or empty bounds send no request. enqueue runs asynchronously, and Retrofit delivers
        // the callbacks on the Android main thread.
        if (TextUtils.isEmpty(regionBounds)) return;
        if (mapDataApi == null) {
            mapDataApi = new AirRepository();
        }
        mapDataApi.fetchAirMap(regionBounds).enqueue(new Callback<AqiData>() {
            @Override
            public final void onResponse(Call<AqiData> call, Response<AqiData> response) {
                // mapData is replaced, and its stations not drawn yet get markers, only when the
                // response is successful and the body is non-null. Otherwise, and on failure, the
                // previous data stays.
                if (response.isSuccessful()) {
                    AqiData data = response.body();
                    if (data != null) {
                        mapData = data;
                        new MapController(AqiFullMapHolder.this, googleMap).addAqiMarkers(data, markerTypes);
                    }
                }
            }

            @Override
            public final void onFailure(Call<AqiData> call, Throwable t) {

            }
        });
    }

    /*
     * !!!!!!!!!!!!!!!!!
     * Map style apply
     * !!!!!!!!!!!!!!!!!
     * */

    public final boolean applyMapStyle() {
        try {
            int styleRawId;
            int mapStyle = AppUtils.getAirMapStyle();
            if (googleMap != null) {
                switch (mapStyle) {
                    case 2:
                        styleRawId = R.raw.map_night_style_json;
                        break;
                    case 3:
                        styleRawId = R.raw.map_pale_dawn_style_json;
                        break;
                    case 1:
                        styleRawId = R.raw.map_style_json;
                        break;
                    case 0:
                        styleRawId = standardStyle ? R.raw.map_style_json : R.raw.map_night_style_json;
                        break;
                    default:
                        styleRawId = R.raw.map_style_json;
                        break;
                }
                // Customise the styling of the base map using a JSON object defined
                // in a raw resource file.
                MapStyleOptions options = MapStyleOptions.loadRawResourceStyle(getContext(), styleRawId);
                boolean succeed = googleMap.setMapStyle(options);
                return succeed;
            }
        } catch (Resources.NotFoundException e) {
            Log.e("MainActivity", "Can't find style. Error: ", e);
        }
        return false;
    }

    /**
     * Re-reads every setting from AppUtils into the dialog controls. The null checks cover the
     * early return in the constructor. Selecting the tab goes through the AirMapTabListener like a
     * user selection. A style index with no tab returns, because nothing follows it.
     */
    public final void refreshSettings() {
        if (showTipsSwitch != null) {
            updateTipsVisibility(showTipsSwitch);
        }
        if (markerRadioButton1 != null && markerRadioButton2 != null) {
            //Setting marker radio buttons
            if (AppUtils.getAirMarkerStyle() == 0) {
                markerRadioButton1.setChecked(true);
                markerRadioButton2.setChecked(false);
            } else {
                markerRadioButton1.setChecked(false);
                markerRadioButton2.setChecked(true);
            }
        }
        if (mapStyleTabs != null) {
            //Setting current tab
            TabLayout.Tab tab = mapStyleTabs.getTabAt(AppUtils.getAirMapStyle());
            if (tab == null) return;
            tab.select();
        }
    }
}
