/*
 * Hosts a radar web view inside an inflated layout, together with zoom, location, layer and
 * per-layer buttons whose click handlers are attached here. A load stores the coordinates, creates
 * or re-attaches the web view, and starts a timeout of about 20 seconds. The page-finished
 * listener then either pushes the unit preferences into the page through injected JavaScript or
 * shows the failure views; the timeout shows them if no finish arrives. The selected layer is kept
 * in the go_layer preference: selectLayer updates highlight and icon, and only a changed index
 * saves it and tells the page through changeLayer. latitude, longitude, radarLoading and
 * pageFinished carry state between these steps.
 */
package com.fenvaro.weather.view.radar;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.AppUtils;
import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.view.databinding.LayoutGoWeatherRadarBinding;
import com.tencent.shadow.core.runtime.UriConverter;

import app.weather.tasks.DialogRunnable;

import java.util.Locale;

import app.common.AppExecutors;
import app.common.AppPreferences;

import app.weather.ui.ActionClickListener;
import app.weather.ui.MenuClickListener;
import listener.MultiActionClickListener;
import app.weather.ui.SwitchClickListener;
import app.weather.ui.ToggleClickListener;
import app.weather.ui.ViewClickDispatcher;
import app.weather.ui.ModeClickDispatcher;
import app.weather.ui.WeatherClickRouter;
import ui.RadarClickRouter;
import ui.MapClickRouter;
import listeners.RoutingClickListener;
import app.home.holder.HeaderClickListener;
import moonphase.handlers.DispatchingClickListener;

import app.weather.dialog.RadarSettingDialog;

public class GoWeatherRadarLayout extends FrameLayout {

    public static final int DEFAULT_LAYER_INDEX = 0;
    public final Handler handler = new Handler();
    /**
     * When both coordinates are -1, no place is set. loadRadarAt and showRadarAt store the values
     * but stop at that pair.
     */
    public double latitude = -1;
    public double longitude = -1;
    public SettingsChangeListener settingsChangeListener;
    public GoWeatherRadarView radarWebView;
    /**
     * When this is set, resetLayerView clears it and turns the layer button back to 180 degrees.
     */
    public boolean layerArrowFlipped = false;
    /**
     * radarLoading is set when a load starts and cleared in onPageFinished. pageFinished tells the
     * timeout whether the page already answered.
     */
    public boolean radarLoading = false;
    public boolean pageFinished = false;
    /**
     * Counts down about 20 seconds and logs once per second. Each load cancels and restarts it, so
     * the countdown always measures the latest load.
     */
    public final CountDownTimer loadTimeoutTimer = new CountDownTimer(20050, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            Log.d("GoWeatherRadarLayout", "加载雷达图:" + (millisUntilFinished / 1000) + "s" + "   " + pageFinished + "     ");
        }

        @Override
        public void onFinish() {
            // A finished page, successful or not, has already handled its result, so the timeout
            // does nothing then.
            if (pageFinished) return;
            showLoadFailed();
            Log.d("GoWeatherRadarLayout", "加载雷达图超时");
        }
    };
    public RadarMapListener radarMapListener;
    public final GoWeatherRadarView.RadarLayoutListener pageFinishListener = new GoWeatherRadarView.RadarLayoutListener() {
        @Override
        public void onPageFinished(boolean isError) {
            Log.d("GoWeatherRadarLayout", "onPageFinish: " + isError);
            // On success, units are applied and the controls shown; on error, the failure views
            // are shown. Both cases end the load and stop the timeout.
            pageFinished = true;
            if (isError) {
                showLoadFailed();
            } else {
                applyRadarUnits(GoWeatherRadarLayout.this);
            }
            radarLoading = false;
            loadTimeoutTimer.cancel();
        }
    };
    public final RadarSettingDialog.RadarCallback layerChangeListener = new RadarSettingDialog.RadarCallback() {
        @Override
        public void onLayerChanged() {
            GoWeatherRadarView view = radarWebView;
            if (view == null) return;
            Log.d("RadarWebView", "changeLayer: \njavascript:changeLayer('rain-layout','none');");
            // Sends the stored go_layer name to the page's changeLayer function and then
            // refreshes. With no web view yet, nothing is sent.
            view.loadUrl("javascript:changeLayer('" + AppPreferences.getGoLayer() + "','none');");
            view.refresh();
        }

        @Override
        public void onSettingsChanged() {
            // Forwards the dialog's settings change to the listener given to
            // setOnSettingsChangeListener, if one is set.
            if (settingsChangeListener != null) {
                settingsChangeListener.onSettingsChanged();
            }
        }
    };
    public final androidx.core.widget.e_2 delayedRunnable = new androidx.core.widget.e_2(this, 4);
    public LayoutGoWeatherRadarBinding binding;
    /**
     * In loadRadarAt, this chooses between loading at once and the delayed locationRunnable path.
     */
    public boolean useDirectUpdate = true;
    /**
     * Sets the rotation of the collapsed-layer arrow in the constructor.
     */
    public boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    public AppExecutors.MainThreadExecutor defaultLayer = AppExecutors.getInstance().mainExecutor;

    public GoWeatherRadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_go_weather_radar, this, false);
        addView(view);
        binding = LayoutGoWeatherRadarBinding.bind(view);
        // Turning off parent-hierarchy animation keeps the menus' layout transitions from
        // animating their ancestors' bounds.
        binding.mainMapMenu.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.mainMapMenuParent.getLayoutTransition().setAnimateParentHierarchy(false);
        // A non-empty saved radar_path is shown in mainRadarImage. showLoadFailed later takes that
        // image view out of the tree.
        String radarPath = AppUtils.getString(AppPreferences.app, "radar_path", "");
        if (!TextUtils.isEmpty(radarPath)) {
            Uri uri = UriConverter.parse(radarPath);
            binding.mainRadarImage.setImageURI(uri);
        }
        binding.btnSettings.setOnClickListener(new SwitchClickListener(this, 6));
        binding.ivLoadedError.setOnClickListener(new MenuClickListener(this, 9));

        binding.btnZoomOut.setOnClickListener(new HeaderClickListener(this, 4));
        binding.btnZoomIn.setOnClickListener(new MultiActionClickListener(this, 8));
        binding.btnLocationMy.setOnClickListener(new MapClickRouter(this, 6));
        binding.btnLayer.setOnClickListener(new ToggleClickListener(this, 7));

        binding.btnTemp.setOnClickListener(new ActionClickListener(this, 7));
        binding.btnWind.setOnClickListener(new RoutingClickListener(this, 6));
        binding.btnRain.setOnClickListener(new RadarClickRouter(this, 9));
        binding.btnSnow.setOnClickListener(new WeatherClickRouter(this, 8));
        binding.btnHum.setOnClickListener(new DispatchingClickListener(this, 8));
        binding.btnCloud.setOnClickListener(new ViewClickDispatcher(this, 8));
        binding.btnPressure.setOnClickListener(new ModeClickDispatcher(this, 5));

        // During construction the index equals the stored layer's index, so selectLayer only sets
        // highlight and icon. It returns before saving anything or calling onLayerChanged.
        int layerIndex = AppPreferences.indexOfLayer(AppPreferences.getGoLayer());
        selectLayer(layerIndex);
        // If layer_showed is false, the button shows a double arrow, turned 180 degrees in
        // left-to-right layouts and unrotated in right-to-left ones. Otherwise it shows the
        // layer's icon upright.
        if (AppUtils.getBoolean(AppPreferences.app,
                "layer_showed", false)) {
            binding.btnLayer.setImageResource(layerIconRes(layerIndex));
            binding.btnLayer.setRotation(0);
        } else {
            binding.btnLayer.setImageResource(R.drawable.ic_round_double_arrow_24);
            if (isRtl) {
                binding.btnLayer.setRotation(0);
            } else {
                binding.btnLayer.setRotation(180);
            }
        }

    }

    /**
     * Runs after a successful page load. It hides progress and error views, shows the map
     * controls, then pushes the unit preferences into the page.
     */
    public static void applyRadarUnits(GoWeatherRadarLayout goWeatherRadarLayout) {
        goWeatherRadarLayout.hideLoadingIndicators();
        goWeatherRadarLayout.showMapControls();
        GoWeatherRadarView localRadarWebView = goWeatherRadarLayout.radarWebView;
        if (localRadarWebView != null) {
            // Temperature preference 0 maps to "c"; any other value maps to "f".
            String temperatureUnit = AppPreferences.getTemperatureUnit() == 0 ? "c" : "f";
            String rainUnit = "";
            String snowUnit = "";
            // Rainfall 0 and 1 both give mm for rain and cm for snow, and 2 gives inches for both.
            // Any other value leaves both as empty strings, as the pressure, wind and visibility
            // switches below also do for unlisted values.
            switch (AppPreferences.getRainfallUnit()) {
                case 0:
                case 1:
                    rainUnit = "mm";
                    snowUnit = "cm";
                    break;
                case 2:
                    rainUnit = "in";
                    snowUnit = "in";
                    break;
                default:
                    break;
            }

            String pressureUnit = "";
            switch (AppPreferences.getPressureUnit()) {
                case 0:
                    pressureUnit = "hpa";
                    break;
                case 1:
                    pressureUnit = "inhg";
                    break;
                case 2:
                    pressureUnit = "mmhg";
                    break;

                default:
                    break;
            }

            String windUnit = "";
            switch (AppPreferences.getWindUnit()) {
                case 0:
                    windUnit = "kmh";
                    break;
                case 1:
                    windUnit = "mph";
                    break;
                case 2:
                    windUnit = "ms";
                    break;
                case 3:
                    windUnit = "kt";
                    break;
                case 4:
                    windUnit = "bft";
                    break;

                default:
                    break;
            }

            // The height unit comes straight from the go_height preference and defaults to "m".
            String altitudeUnit = AppUtils.getString(AppPreferences.app, "go_height", "m");

            String visibilityUnit = "";
            switch (AppPreferences.getVisibilityUnit()) {
                case 0:
                    visibilityUnit = "km";
                    break;
                case 1:
                    visibilityUnit = "mi";
                    break;

                default:
                    break;
            }

            String timeFormat = "24h";
            if (!AppPreferences.is24HourFormat()) {
                timeFormat = "12h";
            }

            // Builds one script that assigns each unit into the page's setting_obj. For
            // temperature 0, rainfall 2 and wind 1, it sets 'c', 'in', 'in' and 'mph'. The
            // timezone comes from the page's get_client_timezone, and the language is fixed to
            // 'en'.
            StringBuilder sb = new StringBuilder();
            sb.append("javascript:(function(){ \t\t\t");
            sb.append(
                    "setting_obj['unit-temp-layout'] = '").append(temperatureUnit).append("',\n\t\t\t");
            sb.append("setting_obj['unit-rain-layout'] = '").append(rainUnit).append("',\n\t\t\t");
            sb.append("setting_obj['unit-snow-layout'] = '").append(snowUnit).append("',\n\t\t\t");
            sb.append("setting_obj['unit-wind-layout'] = '").append(windUnit).append("',\n\t\t\t");
            sb.append("setting_obj['unit-pressure-layout'] = '").append(pressureUnit).append("',\n\t\t\t");
            sb.append("setting_obj['unit-humidity-layout'] = 'percent',\n\t\t\t");
            sb.append("setting_obj['unit-clouds-layout'] = 'percent',\n\t\t\t");
            sb.append("setting_obj['unit-height-layout'] = '").append(altitudeUnit).append("',\n\t\t\t");
            sb.append("setting_obj['unit-distance-layout'] = '").append(visibilityUnit).append("',\n\t\t\t");
            sb.append("setting_obj['unit-time-layout'] = '").append(timeFormat).append("',\n\t\t\t");
            sb.append("setting_obj['unit-timezone-layout'] = get_client_timezone(),\n\t\t\t");
            sb.append("setting_obj['unit-language-layout'] = 'en';\n})();");
            String renewRadarUnit = sb.toString();
            Log.d("RadarWebView", "renewRadarUnit: \n" + renewRadarUnit);
            // setting_obj is filled first; then redrawUnit and changeHourSetting run in the page,
            // and the view refreshes last.
            localRadarWebView.loadUrl(renewRadarUnit);
            localRadarWebView.loadUrl("javascript:redrawUnit();");
            localRadarWebView.loadUrl("javascript:changeHourSetting();");
            localRadarWebView.refresh();
        }
        goWeatherRadarLayout.binding.mainMapLayout.setBackgroundColor(Color.TRANSPARENT);
        goWeatherRadarLayout.postDelayed(new DialogRunnable(goWeatherRadarLayout, 4), 500);
    }


    public final void ensureRadarView() {
        // The web view is created only once. It is inserted at index 0 of mainMapLayout so the
        // layout's other children draw above it, and the finish listener is attached so every load
        // reports back.
        if (radarWebView == null) {
            radarWebView = new GoWeatherRadarView(getContext(), null, 0);
            ViewParent parent = radarWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(radarWebView);
            }
            radarWebView.setBackgroundColor(Color.TRANSPARENT);
            binding.mainMapLayout.addView(radarWebView, 0);
            // Shows the progress bar unless the view is already visible and loading.
            if (radarWebView.getVisibility() != VISIBLE || !radarLoading) {
                binding.radarPb.setVisibility(VISIBLE);
            }
            radarWebView.setOnPageFinishedListeners(pageFinishListener);
        }
    }

    public final void showControls() {
        binding.layerCard.setVisibility(GONE);
        binding.mapZoomCard.setVisibility(VISIBLE);
        binding.btnLocationMy.setVisibility(VISIBLE);
        if (radarMapListener != null) {
            radarMapListener.onRadarControlsShown();
        }
    }

    public final void hideLoadingIndicators() {
        binding.radarPb.setVisibility(GONE);
        binding.tvLoadFailed.setVisibility(GONE);
        binding.ivLoadedError.setVisibility(GONE);
        binding.bgLoadedError.setVisibility(GONE);
    }

    /**
     * Starts a load at the given place. A detached web view is re-added, and the timeout restarts
     * with radarLoading set and pageFinished cleared. When offline, the failure views appear
     * instead.
     */
    public final void loadRadarAt(double lat, double lon) {
        latitude = lat;
        longitude = lon;
        if (lat == -1 && lon == -1) return;
        if (radarWebView != null) {
            if (radarWebView.getParent() == null) {
                binding.mainMapLayout.addView(radarWebView, 0);
            }
        } else ensureRadarView();
        if (radarWebView.getVisibility() != VISIBLE || !radarLoading) {
            hideLoadingIndicators();
            binding.radarPb.setVisibility(VISIBLE);
        }
        if (GoWeatherRadarView.isNetworkAvailable(getContext())) {
            radarLoading = true;
            pageFinished = false;
            loadTimeoutTimer.cancel();
            loadTimeoutTimer.start();
            if (useDirectUpdate) {
                binding.radarPb.setVisibility(VISIBLE);
                radarWebView.loadLocation(lat, lon);
            } else {
                // The delayed path reuses one locationRunnable, so two calls within 10 ms load
                // only the second pair of coordinates.
                GoWeatherRadarView view = radarWebView;
                synchronized (view) {
                    // Reschedule the pending location update with the new coordinates
                    view.removeCallbacks(view.locationRunnable);
                    GoWeatherRadarView.LocationRunnable runnable = view.locationRunnable;
                    runnable.latitude = lat;
                    runnable.longitude = lon;
                    view.postDelayed(runnable, 10);
                }
            }
        } else {
            showLoadFailed();
        }
    }

    /**
     * Works like loadRadarAt, but checks the network before touching the indicators and always
     * loads directly, whatever useDirectUpdate holds.
     */
    public final void showRadarAt(double lat, double lon) {
        latitude = lat;
        longitude = lon;
        if (lat == -1 && lon == -1) return;
        if (radarWebView != null) {
            if (radarWebView.getParent() == null) {
                binding.mainMapLayout.addView(radarWebView, 0);
            }
        } else ensureRadarView();
        if (!GoWeatherRadarView.isNetworkAvailable(getContext())) {
            showLoadFailed();
            return;
        }
        hideLoadingIndicators();
        if (radarWebView.getVisibility() != VISIBLE || !radarLoading) {
            binding.radarPb.setVisibility(VISIBLE);
        }
        radarLoading = true;
        pageFinished = false;
        loadTimeoutTimer.cancel();
        loadTimeoutTimer.start();
        radarWebView.loadLocation(lat, lon);
    }

    /**
     * Removes mainRadarImage from its parent, so the saved radar image stays hidden for this
     * layout. The web view is made INVISIBLE, which also makes the next load show the progress
     * bar.
     */
    public final void showLoadFailed() {
        ViewParent parent = binding.mainRadarImage.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(binding.mainRadarImage);
        }
        binding.mapZoomCard.setVisibility(GONE);
        binding.btnLayer.setVisibility(GONE);
        binding.btnLocationMy.setVisibility(GONE);
        binding.radarPb.setVisibility(GONE);
        binding.ivLoadedError.setVisibility(VISIBLE);
        binding.bgLoadedError.setVisibility(VISIBLE);
        binding.tvLoadFailed.setVisibility(VISIBLE);
        String errorMsg = getResources().getString(R.string.co_update_radar_map_failed);
        // When offline, the no-network text is placed before the general failure message.
        if (!GoWeatherRadarView.isNetworkAvailable(getContext())) {
            errorMsg = getResources().getString(R.string.fenvaro_no_network) + "，\n" + getResources().getString(R.string.co_update_radar_map_failed);
        }
        binding.tvLoadFailed.setText(errorMsg);
        if (radarWebView != null) {
            radarWebView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Every layerCard child is cast to AppCompatTextView, so the card must hold only those. For
     * example, with stored index 2 and index 5: child 5 gets the selected background, the button
     * gets icon 5, go_layer is saved as getLayerName(5), and the page switches layer.
     */
    public final void selectLayer(int index) {
        int last = AppPreferences.indexOfLayer(AppPreferences.getGoLayer());
        for (int i = 0; i < binding.layerCard.getChildCount(); i++) {
            AppCompatTextView textView = (AppCompatTextView) binding.layerCard.getChildAt(i);
            if (index == i) {
                textView.setBackgroundResource(R.drawable.background_rect_round_item_layer_selected);
            } else {
                textView.setBackgroundResource(R.drawable.background_rect_round_item_radar);
            }
        }
        binding.btnLayer.setImageResource(layerIconRes(index));
        if (AppUtils.getBoolean(AppPreferences.app,
                "layer_showed", false)) {
            binding.btnLayer.setRotation(0);
        }

        // For the stored index, nothing is saved and the page is not told, so the constructor and
        // resetLayerView only refresh highlight and icon.
        if (index == last) return;
        String layerName = AppPreferences.getLayerName(index);
        AppUtils.putString(AppPreferences.app, "go_layer",
                layerName);

        layerChangeListener.onLayerChanged();
    }

    /**
     * Indexes 0 to 6 map to layer icons; any other index gives the double arrow.
     */
    public final int layerIconRes(int index) {
        switch (index) {
            case 0:
                return R.mipmap.ic_cloud_temp;
            case 1:
                return R.mipmap.ic_cloud_wind;
            case 2:
                return R.mipmap.ic_cloud_rain;
            case 3:
                return R.mipmap.ic_cloud_snow;
            case 4:
                return R.mipmap.ic_cloud_hum;
            case 5:
                return R.mipmap.ic_cloud_clouds;
            case 6:
                return R.mipmap.ic_cloud_pressure;
            default:
                return R.drawable.ic_round_double_arrow_24;
        }
    }

    /**
     * This dereferences radarWebView, so the web view must already exist.
     */
    public final void showMapControls() {
        binding.mapZoomCard.setVisibility(VISIBLE);
        binding.btnLayer.setVisibility(VISIBLE);
        binding.btnLocationMy.setVisibility(VISIBLE);
        radarWebView.setVisibility(VISIBLE);
    }

    /**
     * Restores the collapsed state: unflips the arrow if needed, hides the layer card and
     * reselects the stored layer.
     */
    public final void resetLayerView() {
        if (layerArrowFlipped) {
            layerArrowFlipped = false;
            binding.btnLayer.setRotation(180);
        }
        showControls();
        selectLayer(AppPreferences.indexOfLayer(AppPreferences.getGoLayer()));
    }

    public void setAlertButtonClickListener(OnClickListener listener) {
        binding.btnAlert.setOnClickListener(listener);
    }

    public void setOnRadarMapListener(RadarMapListener radarMapListener) {
        this.radarMapListener = radarMapListener;
    }

    public void setOnSettingsChangeListener(SettingsChangeListener settingsChangeListener) {
        this.settingsChangeListener = settingsChangeListener;
    }

    /**
     * The menu's parent must supply FrameLayout.LayoutParams, as the banner's parent must supply
     * LinearLayout ones below, or the casts fail.
     */
    public void setMenuMarginTop(int marginTop) {
        FrameLayout.LayoutParams menuParams = (FrameLayout.LayoutParams) binding.mainMapMenu.getLayoutParams();
        menuParams.topMargin = marginTop;
        binding.mainMapMenu.setLayoutParams(menuParams);
    }

    public void setBannerMarginTop(int topMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.radarBannerLayout.getLayoutParams();
        params.topMargin = topMargin;
        binding.radarBannerLayout.setLayoutParams(params);
    }

    public ViewGroup getLayoutBanner() {
        return binding.radarBannerLayout;
    }

    public GoWeatherRadarView getRadarWebView() {
        return radarWebView;
    }

    /**
     * showControls sends onRadarControlsShown.
     */
    public interface RadarMapListener {
        void onRadarMapRequested();

        void onRadarControlsShown();
    }

    public interface SettingsChangeListener {
        void onSettingsChanged();
    }

    /** Redraws the radar of its layout at the stored place, when WorkerRunnable runs it. */
    public static final class RadarLayoutCallback {
        public final GoWeatherRadarLayout layout;

        public RadarLayoutCallback(GoWeatherRadarLayout layout) {
            this.layout = layout;
        }
    }
}
