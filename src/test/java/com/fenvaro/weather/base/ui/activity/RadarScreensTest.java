package com.fenvaro.weather.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;

import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._MsnRadarMapWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._WindyRadarMapWebView;

import nordeza.LayerSelectDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.thonor.ctshttqyg.R;
import host.LocalHost;
import host.UserCity;

/**
 * The radar screens open on the located city, and their buttons change what goes to the page.
 * Under the host a WebView renders nothing: the tests read what the app loads into it.
 */
@RunWith(RobolectricTestRunner.class)
public class RadarScreensTest {

    @After
    public void stopServer() {
        if (LocalHost.data != null) {
            LocalHost.data.stop();
            LocalHost.data = null;
        }
    }

    /** As a new user: the first run locates Paris and lands on the main screen. */
    private static Activity locatedMainScreen() throws InterruptedException {
        return UserCity.locate(48.8566, 2.3522);
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent(from, screen)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String lastLoaded(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** The app drops taps closer than half a second. */
    private static void click(View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger taps the view where it shows, past the app's half-second guard. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        UserCity.tap(view);
    }

    /** The page reports its layer buttons to the app, as its script does through window.android. */
    private static void pageReportsLayers(Object map) {
        if (map instanceof _MsnRadarMapWebView) {
            ((_MsnRadarMapWebView) map).submitLayers(0, "Temperature", "Temperature", "", false);
            ((_MsnRadarMapWebView) map).submitLayers(1, "Wind", "Wind", "", true);
        } else {
            ((_WindyRadarMapWebView) map).submitLayers(0, "Wind", "wind", "", true);
            ((_WindyRadarMapWebView) map).submitLayers(1, "Temperature", "temp", "", false);
        }
    }

    /** Picks a row of the layer dialog the layer button opened. */
    private static void pickLayer(Activity screen, int row) throws InterruptedException {
        LayerSelectDialog dialog = (LayerSelectDialog) ((AppCompatActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("_RadarWebViewLayerDialog");
        RecyclerView rows = dialog.binding.baseRadarMapRvLayers;
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 800, 1200);
        click(rows.getChildAt(row));
    }

    private static final String PARIS_LOC = Base64.encodeToString("{\"x\":\"2.35220\",\"y\":\"48.85660\"}".getBytes(), Base64.DEFAULT);

    private static void checkMsnScreen(Activity screen) throws InterruptedException {
        _MsnRadarMapWebView map = screen.findViewById(R.id.base_view_radar_map_MapView);
        WebView page = map.getWebView();
        assertEquals("https://www.msn.com/en-us/weather/maps/wind/in-undefined?loc=" + PARIS_LOC, lastLoaded(page));

        tap(map.binding.baseRadarMapBtnLocate);
        assertTrue(lastLoaded(page), lastLoaded(page).contains("flyToLocation([48.85660,2.35220]"));

        pageReportsLayers(map);
        tap(map.binding.baseRadarMapBtnType);
        pickLayer(screen, 0);
        assertEquals("javascript:(function(){var layerItems = document.getElementsByClassName('groupButton-DS-EntryPoint1-1');layerItems[0].click();})();", lastLoaded(page));

        // Refresh reloads the page on the picked layer.
        tap(map.binding.baseJmaWebBtnRefresh);
        assertEquals("https://www.msn.com/en-us/weather/maps/temperature/in-undefined?loc=" + PARIS_LOC, lastLoaded(page));

        fullScreenInAndOutThenBack(screen, map, map.binding.baseRadarMapBtnFullscreen);
    }

    /**
     * Full screen, beside the back arrow rather than under it, moves the map to a window of its
     * own and the same button brings it back; the back arrow closes the screen.
     */
    private static void fullScreenInAndOutThenBack(Activity screen, View map, View fullScreen) throws InterruptedException {
        tap(fullScreen);
        assertNotSame(screen.getWindow().getDecorView(), map.getRootView());
        tap(fullScreen);
        assertSame(screen.getWindow().getDecorView(), map.getRootView());
        tap(screen.findViewById(R.id.btn_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theRadarScreenShowsTheCityAndFollowsItsControls() throws Exception {
        checkMsnScreen(open(locatedMainScreen(), ActivityWeatherRadarBase.class));
    }

    @Test
    public void theMsnRadarScreenShowsTheCityAndFollowsItsControls() throws Exception {
        checkMsnScreen(open(locatedMainScreen(), ActivityMsnRadarBase.class));
    }

    @Test
    public void theWindyRadarScreenShowsTheCityAndFollowsItsControls() throws Exception {
        Activity screen = open(locatedMainScreen(), ActivityWeatherWindyRadarBase.class);
        _WindyRadarMapWebView map = screen.findViewById(R.id.base_view_radar_map_MapView);
        WebView page = map.getWebView();
        String paris = "https://embed.windy.com/embed2.html?lat=48.85660&lon=2.35220&zoom=5&level=surface&overlay=%s"
                + "&menu=&message=true&marker=true&type=map&location=coordinates&metricWind=km/h&metricTemp=%%C2%%B0C";
        assertEquals(String.format(paris, "wind"), lastLoaded(page));

        pageReportsLayers(map);
        tap(map.binding.baseRadarMapBtnType);
        pickLayer(screen, 1);
        assertEquals("javascript:(function(){var layerItems = document.querySelectorAll('[data-overlay]');if(layerItems[1]){layerItems[1].click();}})();", lastLoaded(page));

        // Refresh reloads the page on the picked layer.
        tap(map.binding.baseJmaWebBtnRefresh);
        assertEquals(String.format(paris, "temp"), lastLoaded(page));

        fullScreenInAndOutThenBack(screen, map, map.binding.baseRadarMapBtnFullscreen);
    }
}
