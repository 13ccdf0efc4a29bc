/*
 * Adds a searched city once, then for each source number from 1 to 4 saves that source as the
 * preference, waits for the switch to finish and requests a forecast for the list's last city.
 * forecastDays uses the same bit layout as the other update helpers, success in the low bits and
 * failure shifted left by 16, and stops waiting at the first outcome. The four day counts are
 * compared in source order.
 */
package app.tree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.tencent.shadow.core.runtime.ShadowApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import host.LocalHost;

/** A saved city's forecast fetched and parsed from each data source the app offers. */
@RunWith(RobolectricTestRunner.class)
public class DataSourcesTest {

    /** Requests a forecast; returns the day count parsed, or -1 when the update failed. */
    private static int forecastDays(CityEntry city) throws InterruptedException {
        int[] done = new int[1];
        city.addUpdateCallback(new CityEntry.UpdateCallback() {
            @Override
            public void onUpdateSucceed(int f) {
                done[0] |= f;
            }

            @Override
            public void onUpdateFailed(int f, boolean primary) {
                done[0] |= f << 16;
            }
        });
        city.requestUpdate(CityEntry.FORECAST);
        // The wait ends as soon as the forecast bit shows in either half, so a failed update
        // returns -1 at once instead of waiting out the limit.
        LocalHost.await(() -> ((done[0] | done[0] >> 16) & CityEntry.FORECAST) != 0, 60);
        return (done[0] & CityEntry.FORECAST) != 0 ? city.getDailyForecasts().size() : -1;
    }

    @Test
    public void savedCityGetsItsForecastFromEachSource() throws Exception {
        WeatherDataModule.shadowApp = (ShadowApplication) RuntimeEnvironment.getApplication();
        LocalHost.start(WeatherDataModule.shadowApp);
        CityManager.ensureLoaded();
        ArrayList<CityInfo> found = CityManager.CitySearch.search(false, "Tokyo", "en");
        assertFalse(found.isEmpty());
        CityManager.addCity(found.get(0), false);

        // 1 AccuWeather, 2 World Weather Online, 3 WeatherBit, 4 OpenWeather
        int[] days = new int[4];
        for (int source = 1; source <= 4; source++) {
            CityManager.sourcePreference.save(source);
            // The forecast is requested only after settingDatasource reads false, once the saved
            // source has been switched to.
            LocalHost.await(() -> !CityManager.settingDatasource, 30);
            // getCities() is read again on every round, after the source change, and its last
            // entry is used.
            CityEntry city = CityManager.getCities().get(CityManager.getCityCount() - 1);
            days[source - 1] = forecastDays(city);
        }
        // Arrays.toString(days) as the message shows every source's count when any differs, for
        // example [10, 14, -1, 16] if the third source failed.
        assertArrayEquals(Arrays.toString(days), new int[]{10, 14, 16, 16}, days);
    }
}
