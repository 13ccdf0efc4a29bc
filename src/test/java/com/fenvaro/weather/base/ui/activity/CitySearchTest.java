package com.fenvaro.weather.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fenvaro.weather.app06.base.ui.activity.ActivityLocationSearch;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherManage;
import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import host.LocalHost;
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
        LocalHost.start(RuntimeEnvironment.getApplication());
        Activity location = Host.launch();
        ((ActivityLocationBaseBinding) ((ActivityLocationBase<?>) location).viewBinding).goSearchBtn.performClick();
        // The location screen hands on to the main screen, which opens the manage screen.
        ActivityController<? extends Activity> main = Screens.open(location);
        ActivityController<? extends Activity> manage = Screens.open(main);
        assertTrue(manage.get() instanceof ActivityWeatherManage);

        search(manage, "Tokyo", "Tokyo, Tokyo (Japan)");
        search(manage, "Paris", "Paris, Ile-de-France (France)");

        ActivityWeatherManageBaseBinding screen = ((ActivityWeatherManage) manage.get()).viewBinding;
        String shown = Host.visibleText(screen.locationRecycler);
        assertTrue(shown, shown.matches("(?s)Tokyo\nJapan\n-?\\d+°/-?\\d+°\nParis\nIle-de-France, France\n-?\\d+°/-?\\d+°\n"));
    }

    /** Opens search from the manage screen, searches the name, taps the first result and comes back. */
    private static void search(ActivityController<? extends Activity> manage, String name, String firstResult) throws Exception {
        ((ActivityWeatherManage) manage.get()).viewBinding.searchView.performClick();
        ActivityController<? extends Activity> search = Screens.open(manage);
        ActivityCitiesSearchBaseBinding screen = ((ActivityLocationSearch) search.get()).viewBinding;

        // An empty query is not searched: a toast says no city was found.
        screen.viewSearchTv.setText("  ");
        screen.btnSearch.performClick();
        assertEquals("City not found", ShadowToast.getTextOfLatestToast());

        screen.viewSearchTv.setText(name);
        screen.btnSearch.performClick();
        LocalHost.await(() -> screen.searchRecycler.getChildCount() > 0, 20);
        assertEquals(View.GONE, screen.viewSearchResultEmpty.getVisibility());
        assertEquals(firstResult + "\n", Host.visibleText(screen.searchRecycler.getChildAt(0)));

        screen.searchRecycler.getChildAt(0).performClick();
        Screens.back(search, manage, ActivityWeatherManageBase.START_SEARCH);
    }
}
