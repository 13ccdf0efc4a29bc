package com.fenvaro.weather.base.ui.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenvaro.weather.app06.base.ui.activity.ActivityDatasourceSwitch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tree.CityManager;
import cn.thonor.ctshttqyg.R;
import host.LocalHost;
import host.LocatedCity;
import start.StartApp.Host;

/** The data source switch preview, opened from the main screen's data source card. */
@RunWith(RobolectricTestRunner.class)
public class DatasourceScreensTest {

    @After
    public void stopServer() {
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    @Test
    public void choosingASourceInThePreviewSwitchesTheMainScreensSource() throws Exception {
        Activity main = LocatedCity.openMainScreen(48.8566, 2.3522);
        assertEquals(2, CityManager.getDataSource());
        Activity preview = LocatedCity.open(main, ActivityDatasourceSwitch.class);
        assertTrue(Host.visibleText(preview.getWindow().getDecorView()).startsWith("Paris\n"));
        preview.findViewById(R.id.wb_layout).performClick();
        preview.findViewById(R.id.btn_confirm).performClick();
        assertTrue(preview.isFinishing());
        assertTrue(LocatedCity.await(() -> CityManager.getDataSource() == 3));
    }
}
