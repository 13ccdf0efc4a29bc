/*
 * Searches the local server for a city, adds the first result, and checks that a forecast update
 * succeeds with 14 days and that the city is still counted after the stored list is reloaded. The
 * setup sets the data module's application field before the server is started with it and the
 * cities are loaded. update() turns the city's success and failure callbacks into one bit set that
 * it waits on and returns.
 */
package app.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tencent.shadow.core.runtime.ShadowApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import host.LocalHost;

/** Cities searched, added and stored, and their weather fetched from the local server. */
@RunWith(RobolectricTestRunner.class)
public class CityManagerTest {

    @Before
    public void pointAtLocalServer() {
        WeatherDataModule.shadowApp = (ShadowApplication) RuntimeEnvironment.getApplication();
        LocalHost.start(WeatherDataModule.shadowApp);
        CityManager.ensureLoaded();
    }

    /** Requests the update; returns the requested kinds that succeeded, and those that failed shifted left by 16. */
    private static int update(CityEntry city, int flags) throws InterruptedException {
        // One-element array so the callbacks can change it: success bits stay in the low 16 bits
        // and failure bits are shifted into the high 16, so FORECAST succeeding once and failing
        // once gives FORECAST | FORECAST << 16.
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
        city.requestUpdate(flags);
        // Folding the high half onto the low half ends the wait, with a limit of 60, once each
        // requested kind has either succeeded or failed.
        LocalHost.await(() -> ((done[0] | done[0] >> 16) & flags) == flags, 60);
        // The mask drops bits for kinds not requested, so a callback for another kind cannot
        // change the result.
        return done[0] & (flags | flags << 16);
    }

    @Test
    public void searchedCityIsAddedStoredAndGetsItsForecast() throws Exception {
        int before = CityManager.getCityCount();
        ArrayList<CityInfo> found = CityManager.CitySearch.search(false, "Tokyo", "en");
        assertFalse(found.isEmpty());
        CityEntry city = CityManager.addCity(found.get(0), false);
        assertNotNull(city);
        assertEquals(CityEntry.FORECAST, update(city, CityEntry.FORECAST));
        assertEquals(14, city.getDailyForecasts().size());

        // After reloading from storage the count must be one higher than before the test and a
        // Tokyo entry must be listed, so the added city was stored, not just held in memory.
        CityManager.reloadCities(false);
        assertEquals(before + 1, CityManager.getCityCount());
        assertTrue(CityManager.getCities().stream().anyMatch(c -> c.cityData.name.startsWith("Tokyo")));
    }
}
