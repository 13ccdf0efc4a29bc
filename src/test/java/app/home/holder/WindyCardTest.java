/*
 * Locates a city, pulls the main list up and walks the window's view tree to the radar map, then
 * checks the URL its web view loaded, its move into a full-screen dialog and back, and the reload
 * done by its locate button. findMap lays out every RecyclerView it meets at 1080 by 1920 so that
 * the fourth card is bound before its children are searched. click pauses before each tap and
 * idles the main looper after it, and the teardown stops the local server only when a test started
 * one.
 */
package app.home.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;

import dialog.WebViewDialogFragment;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._WindyRadarMapWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import cn.thonor.ctshttqyg.R;
import host.LocalHost;
import host.UserCity;

/** The main screen's radar card shows the located city's map and opens it full screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WindyCardTest {

    @After
    public void stopServer() {
        // The null check lets the teardown run when a test ended before starting the server;
        // clearing the static field leaves the next test to start its own.
        if (LocalHost.data != null) {
            LocalHost.data.stop();
            LocalHost.data = null;
        }
    }

    /**
     * Depth-first search returning the first radar map below the given view, or null when there is
     * none.
     */
    private static _WindyRadarMapWebView findMap(View view) {
        if (view instanceof _WindyRadarMapWebView) {
            return (_WindyRadarMapWebView) view;
        }
        if (view instanceof RecyclerView) {
            // The user scrolls down to the radar card, the fourth.
            ((RecyclerView) view).scrollToPosition(3);
            // An exact 1080 by 1920 measure and layout make the list bind the items around
            // position 3 now, before its children are walked.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        _WindyRadarMapWebView map = findMap(((ViewGroup) view).getChildAt(i));
                if (map != null) {
                    return map;
                }
            }
        }
        return null;
    }

    private static void click(View view) throws InterruptedException {
        // Sleeps 600 ms of wall time before each tap, then idles the looper so the click's posted
        // work has run when the caller checks.
        Thread.sleep(600);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theRadarCardShowsTheCityAndGoesFullScreen() throws Exception {
        Activity screen = UserCity.locate(48.8566, 2.3522);
        assertEquals(ActivityWeatherMain.class, screen.getClass());

        UserCity.pullUp(screen);
        _WindyRadarMapWebView map = findMap(screen.getWindow().getDecorView());
        assertNotNull(map);
        ShadowLooper.idleMainLooper();
        // Built from the city's coordinates written to five decimals, so 48.8566 becomes 48.85660
        // and 2.3522 becomes 2.35220; %C2%B0 is the URL-encoded degree sign of the °C unit.
        String paris = "https://embed.windy.com/embed2.html?lat=48.85660&lon=2.35220&zoom=5&level=surface&overlay=wind"
                + "&menu=&message=true&marker=true&type=map&location=coordinates&metricWind=km/h&metricTemp=%C2%B0C";
        assertEquals(paris, shadowOf(map.getWebView()).getLastLoadedUrl());

        // Full screen: the map leaves its card for the dialog, and its button takes it back.
        ViewGroup card = (ViewGroup) map.getParent();
        // First tap: the map moves into the dialog found by the map's webViewId tag and the button
        // shows the exit-full-screen drawable.
        click(map.binding.baseRadarMapBtnFullscreen);
        WebViewDialogFragment dialog = (WebViewDialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag(map.webViewId);
        assertSame(map, dialog.container);
        assertTrue(map.hasParentView());
        assertEquals(R.drawable._base_radar_function_fullscreen_exit, shadowOf(map.binding.baseRadarMapBtnFullscreen.getDrawable()).getCreatedFromResId());
        // Second tap: the map must come back to the very card it left, with the same URL still the
        // last one loaded.
        click(map.binding.baseRadarMapBtnFullscreen);
        assertSame(card, map.getParent());
        assertEquals(paris, shadowOf(map.getWebView()).getLastLoadedUrl());

        // The user scrolls the card to the top of the window and taps the locate button at its corner: the map reloads.
        WindyHolder holder = UserCity.card(screen, WindyHolder.class);
        ((RecyclerView) holder.itemView.getParent()).scrollToPosition(holder.getBindingAdapterPosition());
        // The whole window is laid out again after the scroll, so the map's height and the web
        // view's measured height below come from the current pass.
        screen.getWindow().getDecorView().requestLayout();
        ShadowLooper.idleMainLooper();
        // The map has its area in the card, not just its buttons' height, and its web page is measured to fill it.
        assertTrue(map.getHeight() > map.getWidth() / 2);
        assertEquals(map.getHeight(), map.getWebView().getMeasuredHeight());
        // The count is read just before the tap, so the check needs exactly one more reload
        // however many came from earlier steps.
        int reloads = shadowOf(map.getWebView()).getReloadInvocations();
        Thread.sleep(600);
        UserCity.tap(map.findViewById(R.id.base_radar_map_btn_locate));
        assertEquals(reloads + 1, shadowOf(map.getWebView()).getReloadInvocations());
    }
}
