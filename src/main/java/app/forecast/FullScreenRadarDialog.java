/*
 * Takes the app-wide radar layout from ApplicationWeatherBase, shows it full screen in this dialog
 * and gives it back on dismiss. onCreateView detaches the layout, switches its radar view to full
 * screen, fades it in and requests a banner ad. It also recenters on the only saved city when
 * there is exactly one, and turns the layout's full-screen button into an exit button. onDismiss
 * reverses these steps, restores a 380 dp height and lets a RadarHost re-attach its radar view.
 */
package app.forecast;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import ads.AdHolder;

import app.ads3.InterstitialAdsCallback;
import app.home.holder.RadarHolder;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.weather.ui2.ActivityStateObserver;
import app.weather.ui2.WeatherClickListener;

import cn.thonor.ctshttqyg.R;

import app.util.CollectionUtils;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderGoRadarBinding;
import com.fenvaro.weather.view.databinding.LayoutFullGoWeatherRadarBinding;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.fenvaro.weather.view.radar.GoWeatherRadarView;

import app.common.DensityUtils;

import java.util.ArrayList;
import java.util.Objects;

import model.CityData;

public class FullScreenRadarDialog extends androidx.fragment.app.DialogFragment {
    /**
     * Banner slot of the borrowed layout. It is shown on ad success and hidden by the callback's
     * show() and on dismiss.
     */
    public ViewGroup banner;
    /**
     * Button found inside the borrowed layout. It stays null when that layout is not a
     * GoWeatherRadarLayout, and the button setup is then skipped.
     */
    public AppCompatImageView fullScreenButton;
    public LayoutFullGoWeatherRadarBinding binding;
    /**
     * Parent the radar layout had before being moved here, or null; onDismiss re-adds the layout
     * to it.
     */
    public ViewParent originalParent;
    /**
     * When non-null at dismiss, it must be an ActivityStateObserver whose target is a RadarHolder,
     * or the cast throws ClassCastException. It is cleared at the end of onDismiss.
     */
    public RadarHost host;
    /**
     * Set true in onDismiss so that an ad success arriving later leaves the banner hidden. It is
     * reset to false each time the layout is moved in.
     */
    private boolean dismissed;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(true);
        setStyle(0, R.style.Radar_DialogFragment);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.layout_full_go_weather_radar, container, false);
        this.binding = LayoutFullGoWeatherRadarBinding.bind(view);
        Resources resources = getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            resources.getDimensionPixelSize(identifier);
        }
        View radarLayout = ApplicationWeatherBase.getInstance().getRadarLayout();
        // Only a GoWeatherRadarLayout is moved in; any other view, or null, leaves the dialog
        // showing only its own layout.
        if (radarLayout instanceof GoWeatherRadarLayout) {
            radarLayout.getLayoutParams().height = -1;
            this.originalParent = radarLayout.getParent();
            ViewParent viewParent = this.originalParent;
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(radarLayout);
            }
            GoWeatherRadarLayout goWeatherRadarLayout = (GoWeatherRadarLayout) radarLayout;
            this.banner = goWeatherRadarLayout.getLayoutBanner();
            GoWeatherRadarView radarWebView = goWeatherRadarLayout.getRadarWebView();
            radarWebView.setFullScreen(true);
            this.fullScreenButton = (AppCompatImageView) goWeatherRadarLayout.findViewById(R.id.btn_full_screen);
            this.dismissed = false;
            if (this.banner != null) {
                // Loads a banner into the slot. A success shows it unless the dialog was already
                // dismissed, show() hides it, and a failure changes nothing.
                AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).loadBannerWithCallback(this.banner.getContext(), this.banner, true, new InterstitialAdsCallback() {
                    @Override
                    public final void dismiss() {
                    }

                    @Override
                    public final boolean isLoaded() {
                        return true;
                    }

                    @Override
                    public final void onFailure(String str) {
                    }

                    @Override
                    public final void onSuccess(AdHolder obj) {
                        AdHolder adHolder = (AdHolder) obj;
                        Objects.requireNonNull(FullScreenRadarDialog.this);
                        if (FullScreenRadarDialog.this.dismissed) {
                            return;
                        }
                        FullScreenRadarDialog.this.banner.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public final void show() {
                        View bannerView = FullScreenRadarDialog.this.banner;
                        if (bannerView != null) {
                            bannerView.setVisibility(View.GONE);
                        }
                    }
                });
            }
            // Without a dialog the layout is not added and dismiss() is called; the centering step
            // below runs in either case.
            if (getDialog() != null) {
                this.binding.radarRoot.addView(goWeatherRadarLayout);
                getDialog().getWindow().getDecorView().setSystemUiVisibility(5894);
                goWeatherRadarLayout.setAlpha(0.0f);
                goWeatherRadarLayout.animate().alpha(1.0f).setDuration(1000).start();
            } else {
                dismiss();
            }
            ArrayList<CityEntry> cities;
            // Centering happens only with exactly one saved city and a non-empty list; cities is
            // assigned only when the count test passes.
            if (CityManager.getCityCount() == 1 && !CollectionUtils.isEmpty(cities = CityManager.getCities())) {
                CityData cityData = cities.get(0).cityData;
                double d = cityData.latitude;
                double d2 = cityData.longitude;
                // Re-schedule the pending map centering on the single saved city
                synchronized (radarWebView) {
                    ((View) radarWebView).removeCallbacks(radarWebView.centerTask);
                    GoWeatherRadarView.CenterTask centerTask = radarWebView.centerTask;
                    centerTask.latitude = d;
                    centerTask.longitude = d2;
                    ((View) radarWebView).postDelayed(centerTask, 100L);
                }
            }
        }
        AppCompatImageView appCompatImageView = this.fullScreenButton;
        if (appCompatImageView != null) {
            // The cast requires the button's layout params to be LinearLayout's; DensityUtils
            // converts the 40 dp top margin to pixels.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) appCompatImageView.getLayoutParams();
            layoutParams.topMargin = (int) DensityUtils.dpToPx(40.0f);
            this.fullScreenButton.setLayoutParams(layoutParams);
            this.fullScreenButton.setVisibility(View.VISIBLE);
            this.fullScreenButton.setImageResource(R.drawable.ic_round_fullscreen_exit_24);
            this.fullScreenButton.setOnClickListener(new WeatherClickListener(this, 6));
        }
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Set first so that an ad callback arriving during or after dismissal cannot make the
        // banner visible.
        this.dismissed = true;
        if (this.fullScreenButton != null) {
            this.fullScreenButton.setVisibility(View.GONE);
        }
        View radarLayout = ApplicationWeatherBase.getInstance().getRadarLayout();
        if (radarLayout != null) {
            radarLayout.setAlpha(0.0f);
            radarLayout.animate().alpha(1.0f).setDuration(1000).start();
            this.binding.radarRoot.removeView(radarLayout);
            ViewParent viewParent = this.originalParent;
            if (viewParent != null) {
                ((ViewGroup) viewParent).addView(radarLayout);
            }
            // This cast assumes the app layout is a GoWeatherRadarLayout; any other non-null view
            // throws ClassCastException here.
            GoWeatherRadarView radarWebView = ((GoWeatherRadarLayout) radarLayout).getRadarWebView();
            if (radarWebView != null) {
                radarWebView.setFullScreen(false);
            }
            radarLayout.getLayoutParams().height = (int) DensityUtils.dpToPx(380.0f);
        }
        RadarHost radarHost = this.host;
        if (radarHost != null) {
            RadarHolder radarHolder = (RadarHolder) ((ActivityStateObserver) radarHost).target;
            int viewType = RadarHolder.VIEW_TYPE;
            GoWeatherRadarLayout goWeatherRadarLayout = ((BaseLayoutMainHolderGoRadarBinding) radarHolder.binding).goRadarLayout;
            // The holder's radar view is re-added at index 0 of its map layout only if it has no
            // parent, so a view that is already attached is not added twice.
            if (goWeatherRadarLayout.radarWebView != null && goWeatherRadarLayout.radarWebView.getParent() == null) {
                goWeatherRadarLayout.binding.mainMapLayout.addView(goWeatherRadarLayout.radarWebView, 0);
            }
        }
        View view = this.banner;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // host is dropped before super.onDismiss, so a later dismissal skips the holder step.
        this.host = null;
        super.onDismiss(dialogInterface);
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

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    public interface RadarHost {
    }
}
