/*
 * Schedules the radar map to centre on the card's city two seconds after scheduleRadarShow is
 * called, and records that a show has been posted.
 */
package weather.ui.holder;

import app.apod.SkyData;
import app.tree.CityEntry;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderGoRadarBinding;

public abstract class GoRadarCardHolder<T extends BaseLayoutMainHolderGoRadarBinding> extends CityRepository<T> {
    public boolean radarPosted;

    protected GoRadarCardHolder() {
        super(null);
    }

    public final void scheduleRadarShow() {
        SkyData bindData = this.skyData;
        if (bindData == null) return;
        CityEntry almanac = bindData.getCity();
        if (almanac == null) {
            return;
        }

        // postDelayed runs RadarShowRunnable on the view's thread after 2000 ms, using the city
        // captured now.
        this.view.postDelayed(new RadarShowRunnable(this, almanac), 2000);
        // Becomes true as soon as the task is posted, before it has run.
        this.radarPosted = true;
    }
}
