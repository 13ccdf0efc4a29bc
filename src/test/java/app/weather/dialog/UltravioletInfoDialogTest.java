/*
 * Adds a searched city, opens the trend screen through actionStart from an unstarted launch
 * activity, and taps its info button. The dialog is checked twice: as a fragment under its tag and
 * as the latest dialog from the shadow, whose close button must hide it.
 */
package app.weather.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherLaunch;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherTrend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.tree.CityManager;
import cn.thonor.ctshttqyg.R;
import host.LocalHost;

/** The UV info dialog, opened by the trend screen's info button. */
@RunWith(RobolectricTestRunner.class)
public class UltravioletInfoDialogTest {

    @After
    public void stopServer() {
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    @Test
    public void trendScreenInfoButtonOpensAndClosesTheUvInfo() throws Exception {
        LocalHost.start(RuntimeEnvironment.getApplication());
        // Cities are loaded and the first Tokyo result added before the trend screen is built.
        CityManager.ensureLoaded();
        CityManager.addCity(CityManager.CitySearch.search(false, "Tokyo", "en").get(0), false);
        Activity from = Robolectric.buildActivity(ActivityWeatherLaunch.class).get();
        ActivityWeatherTrend.actionStart(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        FragmentActivity trend = Robolectric.buildActivity(ActivityWeatherTrend.class, intent).setup().get();
        // Two seconds of idling let the screen's delayed work run before the info button is
        // tapped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        trend.findViewById(R.id.btn_inf).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(trend.getSupportFragmentManager().findFragmentByTag(UltravioletInfoDialog.TAG) != null);
        // The tag lookup shows the dialog fragment was added; the latest dialog gives the shown
        // window whose close button is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_close).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
    }
}
