package work;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

import java.util.List;

import app.tree.CityEntry;

/**
 * Hands a city list read off the UI thread to the screen that shows it. kind 3 refills the list of
 * the manage-cities screen.
 */
public final class CityListTask implements Runnable {
    public final Object target;
    public final List<CityEntry> cities;
    public final int kind;

    public CityListTask(Object target, List<CityEntry> cities, int kind) {
        this.target = target;
        this.cities = cities;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            ActivityWeatherManageBase activity = (ActivityWeatherManageBase) target;
            activity.adapter.setItems(cities);
        }
    }
}
