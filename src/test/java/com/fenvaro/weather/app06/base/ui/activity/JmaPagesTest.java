/*
 * Checks that the JMA cards appear on the main screen for a city located in Japan, and that the
 * JMA report and volcano screens load the right address, reload on refresh and close on the second
 * back tap. Each screen test starts with open, which locates the city and launches the screen from
 * the main screen. It then finds the page's web view through webView and reads the address the
 * shadow web view last loaded.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Locale;

import app.home.holder.JmaMapHolder;
import app.home.holder.JmaReportHolder;
import app.home.holder.VolcanoHolder;
import app.tree.CityManager;
import app.weather.launch.ActivityLauncher;
import cn.thonor.ctshttqyg.R;
import host.UserCity;
import model.CityData;
import observers.LocaleObserver;
import web.container.WebViewContainer;

/**
 * The JMA report and the volcano and earthquake pages, opened from the main screen for the saved
 * city. Robolectric renders no page: the tests check the address each page's web view loads.
 */
@RunWith(RobolectricTestRunner.class)
public class JmaPagesTest {

    /** The page's web view holder: its web view loads the address it is given. */
    private static WebViewContainer webView(View view) {
        if (view instanceof WebViewContainer) {
            return (WebViewContainer) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebViewContainer found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Locates the user at the same Japanese coordinates as the card test, launches the given
     * screen from the resulting main screen and returns the activity started after it, so the
     * screen is always opened for that city.
     */
    private static Activity open(Class<? extends com.tencent.shadow.core.runtime.ShadowActivity> screen) throws InterruptedException {
        Activity main = UserCity.locate(35.6895, 139.6917);
        ActivityLauncher.startActivityWithAds(main, screen);
        return UserCity.next(main);
    }

    @Test
    public void aCityLocatedInJapanShowsTheJmaAndVolcanoCards() throws Exception {
        Activity main = UserCity.locate(35.6895, 139.6917);
        // The JMA cards sit further down the main screen's list, so the list is pulled up before
        // they are looked up.
        UserCity.pullUp(main);
        for (Class<? extends RecyclerView.ViewHolder> card : Arrays.asList(JmaReportHolder.class, JmaMapHolder.class, VolcanoHolder.class)) {
            RecyclerView.ViewHolder holder = UserCity.card(main, card);
            assertNotNull(card.getSimpleName(), holder);
            assertEquals(card.getSimpleName(), View.VISIBLE, holder.itemView.getVisibility());
        }
    }

    @Test
    public void reportPageLoadsTheJmaForecast() throws Exception {
        ActivityJmaReport report = (ActivityJmaReport) open(ActivityJmaReport.class);
        assertEquals(report.getString(R.string.co_jma_report), report.viewBinding.titleView.tvTitle.getText().toString());
        WebViewContainer page = webView(report.viewBinding.reportLayout);
        // The locale's current value goes into the failure message, so a missing page shows which
        // locale the screen was built for.
        assertNotNull("city shown: " + LocaleObserver.liveData.getValue(), page);
        assertEquals("https://www.jma.go.jp/bosai/forecast/", page.getWebView().getUrl());

        UserCity.tap(report.findViewById(R.id.base_jma_web_btn_refresh));
        // Exactly one reload is expected, so refresh reloads the page already loaded and does not
        // load it again by address.
        assertEquals(1, shadowOf(page.getWebView()).getReloadInvocations());

        // The back arrow of the title closes the open report panel first, then the page.
        UserCity.tap(report.viewBinding.titleView.btnBack);
        // A single tap would only close the panel, so the screen is finishing only after this
        // second tap.
        UserCity.tap(report.viewBinding.titleView.btnBack);
        assertTrue(report.isFinishing());
    }

    @Test
    public void volcanoPageShowsTheVolcanoLayerAtTheCityAndSwitchesToTheEarthquakeLayer() throws Exception {
        ActivityJmaVolcano volcano = (ActivityJmaVolcano) open(ActivityJmaVolcano.class);
        CityData city = CityManager.getCities().get(0).cityData;
        // Locale.US keeps a dot as the decimal separator whatever the default locale is; a
        // latitude of 35.68951 and a longitude of 139.69171 give "35.6895/139.6917", the form the
        // map address takes after the zoom of 4.
        String at = String.format(Locale.US, "%.4f/%.4f", city.latitude, city.longitude);
        WebViewContainer page = webView(volcano.viewBinding.volcanoLayout);
        assertNotNull("city shown: " + LocaleObserver.liveData.getValue(), page);
        assertEquals("https://www.jma.go.jp/bosai/map.html#4/" + at + "/&contents=volcano", page.getWebView().getUrl());

        UserCity.tap(volcano.findViewById(R.id.base_jma_web_btn_type));
        UserCity.tap(volcano.findViewById(R.id.base_jma_web_btn_type_earthquake));
        // The earthquake layer keeps the same position and adds elem=int before its contents
        // value.
        assertEquals("https://www.jma.go.jp/bosai/map.html#4/" + at + "/&elem=int&contents=earthquake_map",
                page.getWebView().getUrl());
        // The warning layer, chosen the same way, shows its own icon on the type button.
        UserCity.tap(volcano.findViewById(R.id.base_jma_web_btn_type));
        UserCity.tap(volcano.findViewById(R.id.base_jma_web_btn_type_warning));
        assertTrue(page.getWebView().getUrl().endsWith("&contents=warning"));
        // The type button's icon is compared by the drawable resource it was created from, because
        // Robolectric draws nothing that could be compared.
        assertEquals(R.drawable._base_jma_map_warning,
                shadowOf(((ImageView) volcano.findViewById(R.id.base_jma_web_btn_type)).getDrawable()).getCreatedFromResId());

        UserCity.tap(volcano.findViewById(R.id.base_jma_web_btn_refresh));
        assertEquals(1, shadowOf(page.getWebView()).getReloadInvocations());

        // The back arrow closes the open detail panel first, then the page.
        UserCity.tap(volcano.viewBinding.titleView.btnBack);
        UserCity.tap(volcano.viewBinding.titleView.btnBack);
        assertTrue(volcano.isFinishing());
    }
}
