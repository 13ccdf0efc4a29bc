/*
 * Handles one of four clicks by mode: recentering the full air map, opening the data-source switch
 * screen from a pager item, forwarding a daily item click to the adapter's listener, or selecting
 * source 4. Each case casts the stored target to its own type.
 */
package app.weather.ui;

import android.view.View;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.app06.base.ui.activity.ActivityDatasourceSwitch;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.weather.adapter.DailyWeatherAdapter;
import app.weather.pager.WeatherMainPagerItem;

public final class RouterClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public RouterClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                AqiFullMapHolder holder = (AqiFullMapHolder) target;
                GoogleMap map = holder.googleMap;
                // With no map yet nothing moves. Otherwise the camera animates to the holder's
                // offset coordinates at zoom 12.
                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(holder.offsetLatitude, holder.offsetLongitude), 12.0F));
                }
                break;
            }
            case 1: {
                WeatherMainPagerItem item = (WeatherMainPagerItem) target;
                ActivityDatasourceSwitch.actionStart(item.activityRef.get());
                // The change prompt is hidden after the switch screen is started.
                item.binding.datasourceWantChangeLayout.setVisibility(View.GONE);
                break;
            }
            case 2:
                ((DailyWeatherAdapter.DailyWeatherHolder) target).adapter.listener.onItemClick2();
                break;
            default: {
                ActivitySwitchDatasourceBase activity = (ActivitySwitchDatasourceBase) target;
                // Mode 3, and any other value outside 0 to 2, stores source 4 and then re-checks
                // the matching radio button.
                activity.selectedSource = 4;
                activity.checkSelectedRadio();
                break;
            }
        }
    }
}
