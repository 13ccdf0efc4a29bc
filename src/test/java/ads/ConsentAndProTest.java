/*
 * Four Robolectric tests drive the app's launch, settings, pro screen and splash timing, each
 * against the local host that it starts first. The launch test puts the store's package on the
 * shadow package manager before launching and expects the location screen. The privacy test
 * follows two started intents, settings then the privacy page, and builds each activity from the
 * intent the screen before it recorded. The last two read the pro state: one checks that a store
 * tap leaves it false, the other stores a boolean preference between two launches and compares
 * their splash delays.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherLaunch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.common.AppPreferences;
import cn.thonor.ctshttqyg.R;
import fenvaro.lib.weather.ui_helper.activity.PlatinumPromoteActivity;
import host.LocalHost;
import host.UserCity;
import androidx.activity.AppUtils;
/** Consent runs through its stand-in; the privacy policy opens from the settings; the purchase check: the app starts unpaid, the pro screen sends the user to the store, and only a paid answer changes what the launch does. */
@RunWith(RobolectricTestRunner.class)
public class ConsentAndProTest {

    @Test
    public void withThePlayStoreOnTheHostTheLaunchAsksForConsentAndGoesOn() {
        LocalHost.start(RuntimeEnvironment.getApplication());
        android.content.pm.PackageInfo store = new android.content.pm.PackageInfo();
        store.packageName = "com.android.vending";
        // Registered before launch() so that any check made during the launch already finds the
        // package; the shadow package manager needs only the package name to list it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        Activity screen = start.StartApp.Host.launch();
        assertEquals(com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherLocation.class, screen.getClass());
    }


    @Test
    public void theSettingsAboutRowOpensThePrivacyPolicy() {
        LocalHost.start(RuntimeEnvironment.getApplication());
        Activity from = Robolectric.buildActivity(ActivityWeatherLaunch.class).get();
        // The unstarted launch activity only records the started intent; the next line builds the
        // settings screen from that intent, so extras set by actionStart reach it.
        com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherSettings.actionStart(from);
        Activity settings = Robolectric.buildActivity(com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherSettings.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.about_privacy_view).performClick();
        // The click's intent is read from the shadow and not run, so the test can check its target
        // class before building the page from that same intent.
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(net.fenvaro.android.xmlparser.PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(net.fenvaro.android.xmlparser.PrivacyActivity.class, privacy).setup().get();
        assertEquals(page.getString(R.string.fenvaro_setting_privacypolicy_title), page.getTitle().toString());
    }

    @Test
    public void theProScreenSendsTheUserToTheStoreAndTheAppStaysUnpaid() {
        LocalHost.start(RuntimeEnvironment.getApplication());
        // The extras give the pro screen its target package and its colours and icons; the "1:1"
        // icon ratio is what the square-logo check below depends on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatinumPromoteActivity.class)
                .putExtra("platinumPkgName", "cn.thonor.ctshttqyg.pro")
                .putExtra("bgId", R.color.white).putExtra("fgId", R.color.white).putExtra("platinumIcon", R.color.white)
                .putExtra("purchaseBg", R.color.colorPrimary).putExtra("backIcon", R.color.white).putExtra("backBg", R.color.white)
                .putExtra("platinumIconRatio", "1:1");
        Activity screen = Robolectric.buildActivity(PlatinumPromoteActivity.class, intent).setup().get();
        // Idling runs posted layout work so the logo has its final size before its width and
        // height are compared.
        ShadowLooper.idleMainLooper();
        View logo = screen.findViewById(R.id.base_platinum_iv_platinum_icon);
        assertEquals(logo.getWidth(), logo.getHeight());
        UserCity.tap(screen.findViewById(R.id.base_platinum_btn_goto_play_store));
        assertEquals("market://details?id=cn.thonor.ctshttqyg.pro", shadowOf(screen).getNextStartedActivity().getDataString());
        // The tap only opens the store and no purchase answer comes back, so the pro flag still
        // reads false.
        assertFalse(AppPreferences.isWeatherPro());
    }

    @Test
    public void aPaidAnswerSetByTheTestShortensTheLaunch() {
        LocalHost.start(RuntimeEnvironment.getApplication());
        ActivityWeatherLaunch unpaid = Robolectric.buildActivity(ActivityWeatherLaunch.class).create().get();
        // splashDelay is read straight from the created activity: 2500 with nothing stored, 600
        // once the boolean below is stored, and the preference is the only thing that differs
        // between the two launches.
        assertEquals(2500L, unpaid.splashDelay);
        AppUtils.putBoolean(AppPreferences.app, "weather_pro_v", true);
        ActivityWeatherLaunch paid = Robolectric.buildActivity(ActivityWeatherLaunch.class).create().get();
        assertEquals(600L, paid.splashDelay);
    }
}
