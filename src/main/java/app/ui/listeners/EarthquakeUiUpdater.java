/*
 * Runnable that ActivityDataObserver posts to show the earthquake layer for a chosen city. When an
 * entry is present, it points the shared earthquake LayerController at the city's id on the
 * fragment container. It then posts a further step 500 ms later.
 */
package app.ui.listeners;

import androidx.appcompat.widget.v0_2;

import com.fenvaro.weather.base.databinding.ActivityWeatherEarthQuakeBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherEarthquakeBase;

import app.layer.LayerController;
import app.scene.LayerRegistry;
import app.tree.CityEntry;

import java.util.Objects;

public final class EarthquakeUiUpdater implements Runnable {
    public final ActivityWeatherEarthquakeBase activity;
    public final CityEntry entry;

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        CityEntry entry = this.entry;
        int index = ActivityWeatherEarthquakeBase.defaultIndex;
        Objects.requireNonNull(activity);
        // A null entry makes run do nothing: nothing is bound and no follow-up is posted.
        if (entry != null) {
            int id = entry.info.id;
            // LayerRegistry.earthquake is a static field, so every caller that uses it shares this
            // controller.
            LayerController switcher = LayerRegistry.earthquake;
            // updateCityId binds the container to this city id before bind is called with -1. The next
            // step is then posted 500 ms later on the root view.
            switcher.updateCityId(((ActivityWeatherEarthQuakeBaseBinding) activity.viewBinding).earthQuakeFragment, id);
            switcher.bind(((ActivityWeatherEarthQuakeBaseBinding) activity.viewBinding).earthQuakeFragment, -1);
            ((ActivityWeatherEarthQuakeBaseBinding) activity.viewBinding).activityRoot.postDelayed(new v0_2(activity, 3), 500L);
        }
    }
    

    public EarthquakeUiUpdater(ActivityWeatherEarthquakeBase activity, CityEntry entry) {
        this.activity = activity;
        this.entry = entry;
        
    }
}
