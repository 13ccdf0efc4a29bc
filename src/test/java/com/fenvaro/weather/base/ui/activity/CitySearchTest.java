package com.fenvaro.weather.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** A new user searches cities by name from the location screen, or in Japan picks one by region, and adds them. */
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
        UserCity.tap(((ActivityLocationBaseBinding) ((ActivityLocationBase<?>) location).viewBinding).goSearchBtn);
        // The location screen hands on to the main screen, which opens the manage screen.
        ActivityController<? extends Activity> main = UserCity.open(location);
        ActivityController<? extends Activity> manage = UserCity.open(main);
        assertTrue(manage.get() instanceof ActivityWeatherManage);
        ActivityWeatherManageBaseBinding screen = ((ActivityWeatherManage) manage.get()).viewBinding;
        assertEquals("No cities added yet\n", Host.visibleText(screen.locationEmptyView));

        ActivityCitiesSearchBaseBinding search = openSearch(manage);
        // An empty query is not searched: a toast says no city was found.
        search.viewSearchTv.setText("  ");
        UserCity.tap(search.btnSearch);
        assertEquals("City not found", ShadowToast.getTextOfLatestToast());
        // A name the server does not know: the screen says so in place of the list.
        search.viewSearchTv.setText("Qzxqzx");
        UserCity.tap(search.btnSearch);
        assertTrue(LocalHost.await(() -> "City not found\n".equals(Host.visibleText(search.viewSearchResultEmpty)), 30));
        assertEquals("Tokyo, Tokyo (Japan)", add(manage, search, "Tokyo"));
        assertEquals("Paris, Ile-de-France (France)", add(manage, openSearch(manage), "Paris"));

        String shown = Host.visibleText(screen.locationRecycler);
        assertTrue(shown, shown.matches("(?s)Tokyo\nJapan\n-?\\d+°/-?\\d+°\nParis\nIle-de-France, France\n-?\\d+°/-?\\d+°\n"));
        assertEquals(View.GONE, screen.locationEmptyView.getVisibility());

        // The locate button adds the city where the user is at the top of the list.
        UserCity.tapToLocate(screen.locateBtn, 51.5074, -0.1278);
        assertTrue(LocalHost.await(() -> Host.visibleText(screen.locationRecycler).startsWith("London\n"), 30));
        assertEquals("Location found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void inJapanACityIsPickedByRegionAndPrefectureAndReadsJapanTime() throws Exception {
        Activity location = UserCity.launch();
        UserCity.tap(((ActivityLocationBaseBinding) ((ActivityLocationBase<?>) location).viewBinding).goSearchBtn);
        ActivityController<? extends Activity> main = UserCity.open(location);
        ActivityController<? extends Activity> manage = UserCity.open(main);
        ActivityCitiesSearchBaseBinding screen = openSearch(manage);
        UserCity.tap(screen.jpCitiesButton);
        for (String name : new String[]{"関東地方", "東京都", "新宿区"}) {
            UserCity.tap(row(screen.jpCitySelectView, name));
        }
        UserCity.back(search, manage, ActivityWeatherManageBase.START_SEARCH);
        String shown = Host.visibleText(((ActivityWeatherManage) manage.get()).viewBinding.locationRecycler);
        assertTrue(shown, shown.contains("新宿区\n東京都, Japan\n"));
        CityEntry picked = CityManager.getCities().get(CityManager.getCityCount() - 1);
        assertEquals("Asia/Tokyo", picked.cityData.timeZone.getID());
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.contentEquals(((TextView) list.getChildAt(i)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not listed");
    }

    static ActivityCitiesSearchBaseBinding openSearch(ActivityController<? extends Activity> manage) {
        UserCity.tap(((ActivityWeatherManage) manage.get()).viewBinding.searchView);
        search = UserCity.open(manage);
        return ((ActivityLocationSearch) search.get()).viewBinding;
    }

    private static ActivityController<? extends Activity> search;

    /** Searches the name on the open search screen, taps the first result and returns to the manage screen; gives the result's text. */
    static String add(ActivityController<? extends Activity> manage, ActivityCitiesSearchBaseBinding screen, String name) throws Exception {
        screen.viewSearchTv.setText(name);
        keyboardAction(screen.viewSearchTv);
        // The screen lists the cities found before; the search's own list starts with the name.
        LocalHost.await(() -> screen.searchRecycler.getChildCount() > 0
                && Host.visibleText(screen.searchRecycler.getChildAt(0)).startsWith(name), 60);
        assertEquals(View.GONE, screen.viewSearchResultEmpty.getVisibility());
        String first = Host.visibleText(screen.searchRecycler.getChildAt(0)).trim();
        UserCity.tap(screen.searchRecycler.getChildAt(0));
        UserCity.back(search, manage, ActivityWeatherManageBase.START_SEARCH);
        return first;
    }

    /** The keyboard's action key: a new line where the field takes several, else the action the field names. */
    private static void keyboardAction(EditText field) {
        EditorInfo info = new EditorInfo();
        InputConnection input = field.onCreateInputConnection(info);
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            input.commitText("\n", 1);
        } else {
            input.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
    }
}
