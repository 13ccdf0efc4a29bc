package com.fenvaro.weather.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvaro.weather.app06.base.ui.activity.ActivityLocationSearch;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherManage;
import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.tree.CityEntry;
import app.tree.CityManager;
import host.LocalHost;
import host.UserCity;
import start.StartApp.Host;

/** A new user searches cities by name from the location screen and adds them. */
@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {

    @After
    public void stopServer() {
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    @Test
    public void searchedCitiesAreListedAndAddedToTheManageScreen() throws Exception {
        Activity location = UserCity.launch();
        ((ActivityLocationBaseBinding) ((ActivityLocationBase<?>) location).viewBinding).goSearchBtn.performClick();
        // The location screen hands on to the main screen, which opens the manage screen.
        ActivityController<? extends Activity> main = UserCity.open(location);
        ActivityController<? extends Activity> manage = UserCity.open(main);
        assertTrue(manage.get() instanceof ActivityWeatherManage);

        ActivityCitiesSearchBaseBinding search = openSearch(manage);
        // An empty query is not searched: a toast says no city was found.
        search.viewSearchTv.setText("  ");
        search.btnSearch.performClick();
        assertEquals("City not found", ShadowToast.getTextOfLatestToast());
        assertEquals("Tokyo, Tokyo (Japan)", add(manage, search, "Tokyo"));
        assertEquals("Paris, Ile-de-France (France)", add(manage, openSearch(manage), "Paris"));

        ActivityWeatherManageBaseBinding screen = ((ActivityWeatherManage) manage.get()).viewBinding;
        String shown = Host.visibleText(screen.locationRecycler);
        assertTrue(shown, shown.matches("(?s)Tokyo\nJapan\n-?\\d+°/-?\\d+°\nParis\nIle-de-France, France\n-?\\d+°/-?\\d+°\n"));
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void aCityPickedFromTheJapaneseListReadsJapanTime() throws Exception {
        Activity location = UserCity.launch();
        ((ActivityLocationBaseBinding) ((ActivityLocationBase<?>) location).viewBinding).goSearchBtn.performClick();
        ActivityController<? extends Activity> manage = UserCity.open(UserCity.open(location));
        ActivityCitiesSearchBaseBinding screen = openSearch(manage);
        // The picker's button and rows lie under the search field in the screen's layout, so
        // they are clicked, not tapped.
        screen.jpCitiesButton.performClick();
        for (String name : new String[]{"北海道地方", "北海道", "札幌市"}) {
            assertTrue(name, LocalHost.await(() -> row(screen.jpCitySelectView, name) != null, 10));
            row(screen.jpCitySelectView, name).performClick();
        }
        UserCity.back(search, manage, ActivityWeatherManageBase.START_SEARCH);
        CityEntry sapporo = CityManager.getCities().get(CityManager.getCityCount() - 1);
        assertEquals("札幌市", sapporo.cityData.name);
        assertEquals("Asia/Tokyo", sapporo.cityData.timeZone.getID());
    }

    /** The picker's row of the given name, or null while it is not shown. */
    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static ActivityCitiesSearchBaseBinding openSearch(ActivityController<? extends Activity> manage) {
        ((ActivityWeatherManage) manage.get()).viewBinding.searchView.performClick();
        search = UserCity.open(manage);
        return ((ActivityLocationSearch) search.get()).viewBinding;
    }

    private static ActivityController<? extends Activity> search;

    /** Searches the name on the open search screen, taps the first result and returns to the manage screen; gives the result's text. */
    static String add(ActivityController<? extends Activity> manage, ActivityCitiesSearchBaseBinding screen, String name) throws Exception {
        screen.viewSearchTv.setText(name);
        screen.btnSearch.performClick();
        // The screen lists the cities found before; the search's own list starts with the name.
        LocalHost.await(() -> screen.searchRecycler.getChildCount() > 0
                && Host.visibleText(screen.searchRecycler.getChildAt(0)).startsWith(name), 60);
        assertEquals(View.GONE, screen.viewSearchResultEmpty.getVisibility());
        String first = Host.visibleText(screen.searchRecycler.getChildAt(0)).trim();
        screen.searchRecycler.getChildAt(0).performClick();
        UserCity.back(search, manage, ActivityWeatherManageBase.START_SEARCH);
        return first;
    }
}
