package com.fenvaro.weather.base.ui.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenvaro.weather.app06.base.ui.activity.ActivityDatasourceSwitch;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDataSource;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.base.databinding.ActivityWeatherDataSourceBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import app.tree.CityManager;
import cn.thonor.ctshttqyg.R;
import host.LocalHost;
import host.UserCity;
import model.HourlyWeather;
import start.StartApp.Host;

/** The data source screen and the data source switch preview, opened as the main screen opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DatasourceScreensTest {

    @After
    public void stopServer() {
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    @Test
    public void theDataSourceScreenSavesTheCheckedSource() throws Exception {
        Activity main = UserCity.locate(48.8566, 2.3522);
        Activity screen = UserCity.open(main, ActivityWeatherDataSource.class);
        ActivityWeatherDataSourceBinding binding = (ActivityWeatherDataSourceBinding) ((ActivityWeatherDataSource) screen).viewBinding;
        // The user taps the button labelled with the source: Weatherbit is source 3. Each shown button has a label.
        for (int i = 0; i < binding.settingRadioGroup.getChildCount(); i++) {
            RadioButton button = (RadioButton) binding.settingRadioGroup.getChildAt(i);
            assertTrue(!button.isShown() || button.getText().length() > 0);
            if (button.getText().toString().equals("Weatherbit")) {
                UserCity.tap(button);
            }
        }
        UserCity.tap(binding.settingOkayButton);
        assertTrue(UserCity.await(() -> CityManager.getDataSource() == 3 && screen.isFinishing()));
    }

    @Test
    public void choosingASourceInThePreviewSwitchesTheMainScreensSource() throws Exception {
        ActivityWeatherMain main = (ActivityWeatherMain) UserCity.locate(48.8566, 2.3522);
        // World Weather Online, the source at first, gives the hours three apart.
        assertEquals(3, hoursApart(main));
        Activity preview = UserCity.open(main, ActivityDatasourceSwitch.class);
        assertTrue(Host.visibleText(preview.getWindow().getDecorView()).startsWith("Paris\n"));
        // The user taps the card under the label "Source: Open Weather" on the shown page.
        TextView label = preview.findViewById(R.id.open_weather);
        assertEquals("Source: Open Weather", label.getText().toString());
        ViewGroup parent = (ViewGroup) label.getParent();
        UserCity.tap(((ViewGroup) parent.getChildAt(parent.indexOfChild(label) + 1)).getChildAt(0));
        UserCity.tap(preview.findViewById(R.id.btn_confirm));
        assertTrue(preview.isFinishing());
        assertTrue(UserCity.await(() -> CityManager.getDataSource() == 4));
        // The main screen shows Open Weather's forecast at once, hour by hour.
        assertTrue(UserCity.await(() -> hoursApart(main) == 1));
    }

    /** The hours between the first two hours of the main screen's shown page. */
    private static long hoursApart(ActivityWeatherMain main) {
        List<HourlyWeather> hours = main.pagerAdapter.getPageAt(main.currentIndex).background.getListSun();
        return hours == null || hours.size() < 2 ? -1 : (hours.get(1).time - hours.get(0).time) / 3600000;
    }
}
