package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenvaro.weather.Weather;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherLocation;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.UserCity;

/** The start: a first run lands on the location screen, and locating hands on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aFirstRunLocatesAndOpensTheMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Weather);
        Activity screen = UserCity.launch();
        assertEquals(ActivityWeatherLocation.class, screen.getClass());

        // "Find my location" with the host at Paris.
        screen = UserCity.locate(screen, 48.8566, 2.3522);
        assertEquals(ActivityWeatherMain.class, screen.getClass());
        // The located place, named by the data server, heads the main screen's first page.
        assertTrue(StartApp.Host.visibleText(screen.getWindow().getDecorView()).startsWith("Paris\n"));
    }
}
