/*
 * Routes one View click to one of seven actions chosen by the kind set at construction, casting
 * target to the type that branch expects. Kinds 0 to 5 recenter the air map, open the AQI screen,
 * go back from two activity types, forward the click to an hourly item listener, or click a
 * fragment's layout. Every other kind dismisses a wind forecast dialog.
 */
package app.weather.ui;

import android.view.View;

import app.forecast.WindForecastDialog;
import app.home.holder.AqiHolder;
import com.google.android.gms.maps.CameraUpdateFactory;
import app.weather.launch.ActivityLauncher;
import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherAqi;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.base.ui.datasource.HourliesPreviewAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.GoogleMap;

/**
 * Click listener that runs one of several screen actions, chosen by {@code kind}.
 */
public final class SecondaryClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SecondaryClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AqiMapHolder h = (AqiMapHolder) target;
                GoogleMap map = h.googleMap;
                // With no map yet the click does nothing; otherwise the camera animates to the
                // holder's default latitude and longitude at zoom level 12.
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(h.defaultLat, h.defaultLng), 12.0F));
                }
                break;
            }
            case 1: {
                AqiHolder h = (AqiHolder) target;
                ActivityLauncher.startActivityWithAds(h.itemView.getContext(), ActivityWeatherAqi.class);
                break;
            }
            case 2: {
                ActivityAlwaysReadyBase h = (ActivityAlwaysReadyBase) target;
                h.onBackPressed();
                break;
            }
            case 3: {
                ActivityMsnNewsBase h = (ActivityMsnNewsBase) target;
                h.onBackPressed();
                break;
            }
            case 4: {
                HourliesPreviewAdapter.HourlyViewHolder h = (HourliesPreviewAdapter.HourlyViewHolder) target;
                HourliesPreviewAdapter adapter = h.adapter;
                // The listener gets onItemClick2 with no arguments, so no position or item is
                // passed from this holder.
                adapter.itemClickListener.onItemClick2();
                break;
            }
            case 5: {
                DatasourceHourlyDetailFragment h = (DatasourceHourlyDetailFragment) target;
                // callOnClick runs only the layout's attached listener, without the sound and
                // accessibility event that performClick adds.
                h.binding.owLayout.callOnClick();
                break;
            }
            default: {
                // Reached for any kind other than 0 to 5.
                WindForecastDialog h = (WindForecastDialog) target;
                h.dismiss();
                break;
            }
        }
    }
}
