/*
 * WeatherMainPagerItem.refreshItems posts this to the UI thread. It prepares the SkyData on the
 * calling thread and hands it over here together with the adapter positions to rebind.
 */
package app.weather.pager;

import app.apod.SkyData;
import app.weather.main.MainWeatherAdapter;

/**
 * Replaces the adapter's weather data, then marks each index changed, in the order given.
 */
public final class PagerIndicesRunnable implements Runnable {
    public final WeatherMainPagerItem pager;
    public final SkyData data;
    public final int[] indices;

    public PagerIndicesRunnable(WeatherMainPagerItem pager, SkyData data, int[] indices) {
        this.pager = pager;
        this.data = data;
        this.indices = indices;
    }


    @Override
    public final void run() {
        MainWeatherAdapter adapter = this.pager.adapter;
        adapter.weatherData = this.data;
        // With an empty array only the data swap happens and nothing is rebound.
        if (this.indices.length != 0) {
            for (int i : this.indices) {
                adapter.notifyItemChanged(i);
            }
        }
    }
}
