/*
 * Drives a new user from the location screen to the manage screen, adds three cities through the
 * search screen's helpers and checks the switch between °F and °C. In edit mode it drags one row
 * above another and deletes a third city, then backs out to the main screen and reads the toolbar
 * title on each pager page. The helpers read rows by their name text, and drag sends raw touch
 * events so the list's own drag handling moves the row.
 */
package com.fenvaro.weather.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherManage;
import com.fenvaro.weather.app06.base.databinding.ActivityWeatherMainBinding;
import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import java.util.concurrent.TimeUnit;

import app.common.AppPreferences;
import cn.thonor.ctshttqyg.R;
import host.LocalHost;
import host.UserCity;
import start.StartApp.Host;

/** In the manage screen a city is moved and another deleted, and the main screen follows. */
@RunWith(RobolectricTestRunner.class)
public class CityManageTest {

    @After
    public void stopServer() {
        // The server is shared through a static field, so it is stopped and cleared here so that
        // the next test does not pick up this test's stopped server.
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    @Test
    public void aCityMovedAndAnotherDeletedChangeTheMainScreen() throws Exception {
        Activity location = UserCity.launch();
        UserCity.tap(((ActivityLocationBaseBinding) ((ActivityLocationBase<?>) location).viewBinding).goSearchBtn);
        ActivityController<? extends Activity> main = UserCity.open(location);
        ActivityController<? extends Activity> manage = UserCity.open(main);
        CitySearchTest.add(manage, CitySearchTest.openSearch(manage), "Tokyo");
        CitySearchTest.add(manage, CitySearchTest.openSearch(manage), "Paris");
        CitySearchTest.add(manage, CitySearchTest.openSearch(manage), "London");
        ActivityWeatherManageBaseBinding screen = ((ActivityWeatherManage) manage.get()).viewBinding;
        RecyclerView rows = screen.locationRecycler;
        // names puts a space after every name, including the last one.
        assertEquals("Tokyo Paris London ", names(rows));
        // °F and °C switch the rows' temperatures to that unit and back.
        String celsius = Host.visibleText(rows);
        UserCity.tap(screen.buttonTempF);
        // The stored unit is 1 after the °F tap and 0 after the °C tap, and the rows' text changes
        // with it and then returns exactly to the first text.
        assertEquals(1, AppPreferences.getTemperatureUnit());
        assertNotEquals(celsius, Host.visibleText(rows));
        UserCity.tap(screen.buttonTempC);
        assertEquals(0, AppPreferences.getTemperatureUnit());
        assertEquals(celsius, Host.visibleText(rows));

        UserCity.tap(screen.editBtn);
        // The condition never holds, so the call only lets its timeout pass, giving edit mode time
        // to show the move and remove buttons.
        LocalHost.await(() -> false, 1);
        // London's row is dragged by its move button above Paris.
        View london = row(rows, "London");
        // Moves the row up by the gap between the two rows' tops plus two pixels. With Paris at
        // 200 and London at 400, for example, that is 202, just enough to pass Paris.
        drag(rows, london.findViewById(R.id.item_move_btn), london.getTop() - row(rows, "Paris").getTop() + 2);
        assertEquals("Tokyo London Paris ", names(rows));
        row(rows, "Tokyo").findViewById(R.id.item_remove_btn).performClick();
        LocalHost.await(() -> false, 1);
        assertEquals("London Paris ", names(rows));

        // Back leaves edit mode, then the screen; the main screen shows the cities in the new order.
        manage.get().onBackPressed();
        // The first back leaves edit mode and only the second closes the screen.
        manage.get().onBackPressed();
        UserCity.back(manage, main, 0);
        ActivityWeatherMainBinding home = ((ActivityWeatherMain) main.get()).viewBinding;
        home.mainViewpager.setCurrentItem(0);
        LocalHost.await(() -> false, 1);
        assertEquals("London", home.toolbarTvTitle.getText().toString());
        home.mainViewpager.setCurrentItem(1);
        LocalHost.await(() -> false, 1);
        assertEquals("Paris", home.toolbarTvTitle.getText().toString());
        // The pager wraps around its pages: the third is London again.
        home.mainViewpager.setCurrentItem(2);
        LocalHost.await(() -> false, 1);
        assertEquals("London", home.toolbarTvTitle.getText().toString());
    }

    /** The city names of the rows, top to bottom. */
    private static String names(RecyclerView rows) {
        // Reads rows by adapter position, so every row must be laid out; a row that is off screen
        // gives a null view and the test fails there.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.getLayoutManager().findViewByPosition(i);
            names.append(((TextView) row.findViewById(R.id.item_location_name)).getText()).append(' ');
        }
        return names.toString();
    }

    private static View row(RecyclerView rows, String name) {
        // Checks only the rows attached to the list and fails the test with an AssertionError when
        // no row shows the name.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.item_location_name)).getText())) {
                return row;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Long-presses the handle and moves the finger up by the given distance, as a user drags a row. */
    private static void drag(RecyclerView list, View handle, int up) {
        int[] listAt = new int[2];
        int[] handleAt = new int[2];
        list.getLocationInWindow(listAt);
        handle.getLocationInWindow(handleAt);
        // Touch events go to the list, so the handle's centre is converted from window coordinates
        // into the list's own coordinates.
        float x = handleAt[0] - listAt[0] + handle.getWidth() / 2f;
        float y = handleAt[1] - listAt[1] + handle.getHeight() / 2f;
        // Frames come at the display's pace, so the list's drag scrolling advances with the clock.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Waits past the long-press timeout so that the press becomes a drag before any move is
        // sent.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        // Moves ten pixels per step and clamps the last step to up. For up = 25 the finger goes to
        // y-10, y-20 and then y-25, because the step of 30 is still no more than 25 + 9.
        for (int step = 10; step <= up + 9; step += 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - Math.min(step, up), 0));
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - up, 0));
        // The second after release lets the row settle and the move reach the adapter before the
        // names are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
