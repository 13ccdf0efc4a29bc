/*
 * Shows the radar web page full screen by borrowing one shared web view. onCreateView detaches it
 * from wherever it lives, records that parent and adds it to the dialog layout; onDismiss puts it
 * back. A page is loaded only when the view was newly created, using the current city's
 * coordinates. WebPageListener, ToggleMapButtonsTask and BackKeyListener then switch the error
 * views, the buttons and isMapMode.
 */
package app.forecast;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import app.common.AppPreferences;
import app.common.WindowInsetsUtils;
import app.apod.SkyData;
import app.tree.CityEntry;
import app.weather.ui.HolderClickListener;
import app.weather.ui.SettingsClickListener;
import app.weather.ui2.NavigationClickListener;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutGoRadarBinding;
import com.fenvaro.weather.view.widget.GoWeatherWebView;

import java.util.Objects;

import model.CityData;

import radar.RadarWebViewFactory;

public class BaseRadarDialog extends androidx.fragment.app.DialogFragment {
    public static final int defaultIndex = 0;
    /**
     * Loaded in onCreateView with the current city id; loadRadarPage reads its city.
     */
    public SkyData presenter;
    public BaseLayoutGoRadarBinding binding;
    public GoWeatherWebView webView;
    public long startTime = 0L;
    /**
     * Parent the shared web view had before this dialog took it, or null; onDismiss re-adds the
     * view there.
     */
    public ViewParent originalParent;
    /**
     * True while the page shows its map. ToggleMapButtonsTask sets it false when its flag is true,
     * and back then closes page panels instead of the dialog.
     */
    public boolean isMapMode = true;

    /**
     * Does nothing without a presenter or a city. Otherwise it hides the location button and error
     * views, clears the view's error flag and loadFinished, and loads the page with the city's
     * coordinates as query values. For example, latitude 31.2 and longitude 121.5 give
     * "?lat=31.2&lng=121.5".
     */
    public final void loadRadarPage() {
        SkyData skyData = this.presenter;
        if (skyData != null) {
            CityEntry almanac = skyData.getCity();
            if (almanac != null) {
                this.binding.btnLocationMy.setVisibility(View.GONE);
                this.binding.ivLoadedError.setVisibility(View.GONE);
                this.binding.tvLoadFailed.setVisibility(View.GONE);
                this.webView.setWebViewError(false);
                GoWeatherWebView goWeatherWebView = this.webView;
                CityData cityData = almanac.cityData;
                double d = cityData.latitude;
                double d2 = cityData.longitude;
                Objects.requireNonNull(goWeatherWebView);
                String url = "https://goweatherradar.com?lat=" + d + "&lng=" + d2;
                goWeatherWebView.loadFinished = false;
                ((WebView) goWeatherWebView).loadUrl(url);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Acts only when a dialog window already exists and a notch is reported; then one flag
            // bit is cleared from the window attributes.
            if (window != null && WindowInsetsUtils.hasNotch(getContext(), window.getDecorView().getRootWindowInsets())) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags &= -1025;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(true);
        setStyle(0, R.style.Radar_FullScreenDialogFragment);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        boolean createdNew = false;
        View inflate = inflater.inflate(R.layout.base_layout_go_radar, container, false);
        BaseLayoutGoRadarBinding bind = BaseLayoutGoRadarBinding.bind(inflate);
        this.binding = bind;
        // Keeps the content's layout-change animations from also animating its ancestor views.
        bind.radarContent.getLayoutTransition().setAnimateParentHierarchy(false);
        Objects.requireNonNull(RadarWebViewFactory.getInstance());
        GoWeatherWebView goWeatherWebView = RadarWebViewFactory.sharedWebView;
        if (goWeatherWebView == null) {
            goWeatherWebView = RadarWebViewFactory.getInstance().create(getContext());
            createdNew = true;
        }
        this.webView = goWeatherWebView;
        // A view can have only one parent, so the web view is removed from its current parent
        // before being added here; the parent is kept for onDismiss.
        this.originalParent = ((View) goWeatherWebView).getParent();
        ViewParent viewParent = this.originalParent;
        if (viewParent != null) {
            ((ViewGroup) viewParent).removeView(this.webView);
        }
        this.binding.webViewParent.addView(this.webView);
        this.webView.fullScreen = true;
        ((View) this.webView).invalidate();
        // The presenter must be loaded before loadRadarPage, which reads its city.
        this.presenter = new SkyData();
        this.presenter.load(AppPreferences.getCurrentCityId());
        // A freshly created web view has no page yet
        if (createdNew) {
            loadRadarPage();
        }
        this.binding.ivLoadedError.setOnClickListener(new NavigationClickListener(this, 5));
        this.binding.btnLocationMy.setOnClickListener(new SettingsClickListener(this, 5));
        this.binding.btnExitFullMap.setOnClickListener(new HolderClickListener(this, 5));
        this.webView.setOnPageFinishedListeners(new WebPageListener(this));
        return inflate;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Restores the view only if it is still inside this dialog, so a view already moved
        // elsewhere is left alone. Setting fullScreen false undoes the flag set in onCreateView.
        if (((View) this.webView).getParent() == this.binding.webViewParent) {
            this.binding.webViewParent.removeView(this.webView);
            ViewParent viewParent = this.originalParent;
            if (viewParent != null) {
                ((ViewGroup) viewParent).addView(this.webView);
            }
            this.webView.fullScreen = false;
            ((View) this.webView).invalidate();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The root view takes focus so that its key listener receives the back key; a new
        // BackKeyListener is set on each resume.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new BackKeyListener(this));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
        }
    }
}
