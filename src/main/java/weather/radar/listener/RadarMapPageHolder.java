/*
 * Inflates the radar map page into its parent and ties the map view's WebView to the lifecycle
 * owner: it is created on create and destroyed on destroy. onPositionChanged points the map at the
 * city stored at the current page position. The fullscreen button opens a RadarMapDialogFragment,
 * which reaches the same map view through a static WeakReference. The holder's own onStart and
 * onStop are empty, as are the helper's other callbacks.
 */
package weather.radar.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.AppSettings;
import fenvaro.lib.weather.ui_helper.databinding.BaseViewGoWeatherRadarMapPageBinding;
import fenvaro.lib.weather.ui_helper.utils._LifecycleHelper;
import dialog.RadarMapDialogFragment;
import model.CityData;
import model.LocationData;
import page.BasePageHolder;

import java.lang.ref.WeakReference;

public final class RadarMapPageHolder extends BasePageHolder {
    public final BaseViewGoWeatherRadarMapPageBinding binding;
    public final FragmentActivity activity;
    /**
     * Starts as null and is set by onPositionChanged; the fullscreen button does nothing while it
     * is null.
     */
    public CityData currentCity;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    /**
     * Receives lifecycleOwner's events once it is attached. Only onCreate, which builds the
     * WebView, and onDestroy, which tears it down, do any work.
     */
    public final _LifecycleHelper lifecycleHelper = new _LifecycleHelper("RadarMapHelper." + this) {
        @Override
        public final void onCreate() {
            RadarMapPageHolder.this.binding.baseViewRadarMapMapView.createWebView();
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final void onDestroy() {
            RadarMapPageHolder.this.binding.baseViewRadarMapMapView.destroyWebView();
        }

        @Override
        public final void onPause() {
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onResume() {
        }
    };

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    public RadarMapPageHolder(ViewGroup viewGroup, androidx.lifecycle.LifecycleOwner lifecycleOwner2) {
        // attachToParent is true, so the inflated page is added to viewGroup right away, and
        // getRoot is the page itself.
        this.binding = BaseViewGoWeatherRadarMapPageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, true);
        // activity stays null when the context is not a FragmentActivity, for example a
        // ContextWrapper around one, and the fullscreen dialog is then never shown.
        if (viewGroup.getContext() instanceof FragmentActivity) {
            this.activity = (FragmentActivity) viewGroup.getContext();
        } else {
            this.activity = null;
        }
        this.lifecycleOwner = lifecycleOwner2;
        setRootView(this.binding.getRoot());
        // The helper is attached on the main thread. A constructor running on another thread posts
        // the attach instead, so onCreate, and with it createWebView, happens later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            this.lifecycleHelper.attach(lifecycleOwner2);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    RadarMapPageHolder.this.lifecycleHelper.attach(RadarMapPageHolder.this.lifecycleOwner);
                }
            });
        }
        this.binding.baseViewRadarMapMapView.setFullscreenVisible(false);
        this.binding.baseViewRadarMapMapView.setFullscreenFunction(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (AppSettings.isFastClick()) {
                    return;
                }
                if (RadarMapPageHolder.this.currentCity == null) {
                    return;
                }
                if (RadarMapPageHolder.this.activity == null) {
                    return;
                }
                // The dialog reads the map view through this static field. Because the reference
                // is weak, it does not keep the view reachable after the page is gone.
                RadarMapDialogFragment.mapViewRef = new WeakReference<>(RadarMapPageHolder.this.binding.baseViewRadarMapMapView);
                new RadarMapDialogFragment().show(RadarMapPageHolder.this.activity.getSupportFragmentManager(), "RadarMapDialogFragment");
            }
        });
    }

    @Override
    public final void onPositionChanged(int position) {
        // A position with no location leaves the current city and map unchanged.
        LocationData locationData = AppSettings.settings.getLocationAt(position);
        // setLocation runs only when the city differs from the one shown, so returning to the same
        // page does not set the location again. On the first call currentCity is null, so any city
        // counts as different.
        if (locationData != null && !locationData.getCity().equals(this.currentCity)) {
            this.currentCity = locationData.getCity();
            this.binding.baseViewRadarMapMapView.setLocation(this.currentCity.locationName, this.currentCity.latitude, this.currentCity.longitude);
        }
    }

    @Override
    public final void onPageScrolled(int position) {
    }
}
