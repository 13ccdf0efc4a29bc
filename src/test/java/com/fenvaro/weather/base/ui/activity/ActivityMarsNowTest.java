/*
 * Opens the Mars weather screen against the local server, reports the page as loaded, then opens
 * the daily list and checks that it shows seven sols. The first row must be the last whole sol,
 * computed here from the current clock.
 */
package com.fenvaro.weather.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.weather.launch.ActivityLauncher;
import cn.thonor.ctshttqyg.R;
import com.fenvaro.weather.view.mars.MarsView;
import host.LocalHost;
import host.UserCity;
import start.StartApp.Host;

/** Mars weather: the page loads its address, then the sols come from the Mars feed (the local server). */
@RunWith(RobolectricTestRunner.class)
public class ActivityMarsNowTest {

    @Test
    public void showsTheLastSolsFromTheFeed() throws Exception {
        // The local server must run before the app launches, because the sols are fetched from it.
        LocalHost.start(RuntimeEnvironment.getApplication());
        Activity main = Host.launch();
        ActivityLauncher.startActivityByClass(main, ActivityMarsNow.class);
        ActivityMarsNow mars = (ActivityMarsNow) UserCity.next(main);
        assertEquals(MarsView.MARS_URL, shadowOf(mars.marsView).getLastLoadedUrl());

        // The host's web view reports the page loaded.
        shadowOf(mars.marsView).getWebChromeClient().onProgressChanged(mars.marsView, 100);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Waits, with 20 as the limit, until the daily button is shown; the button appears only
        // after the feed has answered.
        assertTrue(LocalHost.await(() -> mars.viewBinding.btnDaily.getVisibility() == View.VISIBLE, 20));
        mars.viewBinding.btnDaily.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Sol 0 was Mars Sol Date 52304; the feed ends with the last whole sol.
        double msd = (System.currentTimeMillis() / 86400000.0 + 2440587.5 + 69.184 / 86400 - 2405522.0028779) / 1.0274912517;
        // The sol now under way is not finished, hence the minus one. A Mars Sol Date of 53000.4,
        // for example, floors to 53000, giving 53000 - 1 - 52304 = 695.
        long lastSol = (long) Math.floor(msd) - 1 - 52304;
        assertEquals(7, mars.marsDailyAdapter.getItemCount());
        View first = mars.viewBinding.rvMarsDaily.getLayoutManager().findViewByPosition(0);
        assertEquals("Sol " + lastSol, ((TextView) first.findViewById(R.id.tv_mars_sol)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.tv_mars_pressure)).getText().toString().endsWith("Pa"));
    }
}
