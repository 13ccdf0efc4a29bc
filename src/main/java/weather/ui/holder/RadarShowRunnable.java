/*
 * Centres the go-radar layout on the latitude and longitude of the city captured when the task was
 * posted.
 */
package weather.ui.holder;

import model.CityData;
import app.tree.CityEntry;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderGoRadarBinding;

public final class RadarShowRunnable implements Runnable {
    public final GoRadarCardHolder holder;
    public final CityEntry cardData;

    public RadarShowRunnable(GoRadarCardHolder holder, CityEntry cardData) {
        this.holder = holder;
        this.cardData = cardData;
    }

    @Override
    public final void run() {
        // Coordinates are read when the task runs, but from the CityEntry captured at post time,
        // so the holder's later data does not change this run.
        CityData almanac = cardData.cityData;
        ((BaseLayoutMainHolderGoRadarBinding) holder.binding).goRadarLayout.showRadarAt(almanac.latitude, almanac.longitude);
    }
}
