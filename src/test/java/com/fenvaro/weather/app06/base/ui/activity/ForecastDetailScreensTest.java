package com.fenvaro.weather.app06.base.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.AppPreferences;
import app.common.WeatherFormat;
import app.home.holder.DailyHolder;
import app.home.holder.HeaderHolder;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.weather.dialog.UltravioletInfoDialog;
import app.weather.launch.ActivityLauncher;
import cn.thonor.ctshttqyg.R;
import forecast.ForecastLoader;
import host.LocalHost;
import host.UserCity;
import manager.ActivityStack;
import model.DailyForecast;
import model.HealthIndex;
import model.HourlyWeather;
import start.StartApp.Host;

/**
 * The forecast detail screens, opened from the main screen for a saved city, each showing that
 * city's weather as the local data server answered it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForecastDetailScreensTest {

    /** Saves the cities as a search adds them, starts the app and returns the main screen. */
    private static Activity mainScreenWith(String... names) throws Exception {
        UserCity.newProcess();
        LocalHost.start(RuntimeEnvironment.getApplication());
        CityManager.reloadCities(false);
        for (String name : names) {
            CityManager.addCity(CityManager.CitySearch.search(false, name, "en").get(0), false);
        }
        AppPreferences.setExistCities(true);
        Activity main = Host.launch();
        assertEquals(ActivityWeatherMain.class, main.getClass());
        return main;
    }

    /** Clicks the view and returns the screen the click opens. */
    private static Activity open(Activity from, View view) {
        view.performClick();
        return Host.follow(from);
    }

    private static String text(Activity screen) {
        return Host.visibleText(screen.getWindow().getDecorView());
    }

    /** Whether the view has a size and lies whole inside its window. */
    private static boolean inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** The page of the main screen that shows the first saved city of that name. */
    private static int page(String name) {
        List<CityEntry> cities = CityManager.getCities();
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).info.name.startsWith(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not saved");
    }

    private static CityEntry city(String name) {
        return CityManager.getCities().get(page(name));
    }

    private static HourlyWeather firstHour(CityEntry city) {
        return ForecastLoader.filterHourly(city.getHourlyData()).get(0);
    }

    /** The view of the given id on the page the main screen's city pager shows. */
    private static View onShownPage(Activity main, int id) {
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX() && page.findViewById(id) != null) {
                return page.findViewById(id);
            }
        }
        return null;
    }

    /** The user scrolls the shown page's list until a card of that type is on the screen. */
    private static <H extends RecyclerView.ViewHolder> H scrolledTo(Activity main, Class<H> type) {
        RecyclerView list = (RecyclerView) onShownPage(main, R.id.weather_main_recycler);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (type.isInstance(holder)) {
                return type.cast(holder);
            }
        }
        return null;
    }

    /** The user scrolls a card's row onto the screen and taps it. */
    private static void tapOnScreen(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        UserCity.tap(row);
    }

    @After
    public void stopApp() {
        LocalHost.data.stop();
        LocalHost.data = null;
        // The next test starts the app anew, as a new process would: no screen of this one is left.
        ActivityStack.activities.clear();
    }

    @Test
    public void currentScreenShowsTheCityOfThePageItIsOpenedFrom() throws Exception {
        Activity main = mainScreenWith("Paris", "Tokyo");
        for (String name : new String[]{"Paris", "Tokyo"}) {
            ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(page(name), false);
            LocalHost.await(() -> onShownPage(main, R.id.header_click_view) != null, 5);
            Activity current = open(main, onShownPage(main, R.id.header_click_view));
            assertEquals(ActivityWeatherCurrent.class, current.getClass());
            HourlyWeather now = firstHour(city(name));
            String shown = text(current);
            assertTrue(shown, shown.contains("Current · " + city(name).info.name + "\n"));
            assertTrue(shown, shown.contains(now.description + "\n" + WeatherFormat.formatTemperature(now.temperature) + "\n"));
            // The rows' labels and values stand side by side, not over each other.
            View row = ((RecyclerView) current.findViewById(R.id.layout_items)).getChildAt(0);
            assertTrue(row.findViewById(R.id.detail_name_tv).getRight() <= row.findViewById(R.id.detail_value_tv).getLeft());
            // Each row's icon shows (a placeholder: the rows name no image of their own).
            View icon = row.findViewById(R.id.detail_icon_iv);
            assertTrue(icon.getWidth() > 0 && icon.getBackground() != null);
            // The title and the temperature lie in the window, and the last row scrolls into it.
            assertTrue(inWindow(current.findViewById(R.id.tv_title)) && inWindow(current.findViewById(R.id.tv_main_temp)));
            UserCity.dragUp(current.findViewById(R.id.nested_scroll_view));
            RecyclerView items = current.findViewById(R.id.layout_items);
            assertTrue(inWindow(items.getChildAt(items.getAdapter().getItemCount() - 1)));
            current.finish();
        }
    }

    @Test
    public void hourlyScreenShowsTheCityHours() throws Exception {
        Activity main = mainScreenWith("Paris");
        Activity hourly = open(main, main.findViewById(R.id.hourly_more_btn));
        assertEquals(ActivityWeatherHourly.class, hourly.getClass());
        HourlyWeather now = firstHour(city("Paris"));
        LocalHost.await(() -> text(hourly).contains(hourly.getString(R.string.now)), 10);
        String shown = text(hourly);
        assertTrue(shown, shown.contains("Hourly · " + city("Paris").info.name + "\n"));
        assertTrue(shown, shown.contains(hourly.getString(R.string.now) + "\n" + now.description + "\n"
                + WeatherFormat.formatTemperature(now.temperature) + "\n"));
        // The hour strip marks today's hours
        assertTrue(shown, shown.contains(hourly.getString(R.string.today) + "\n"));
        // An hour tab, tapped where it shows in the strip, turns the pager to that hour.
        UserCity.tap(((RecyclerView) hourly.findViewById(R.id.hourly_rv)).findViewHolderForAdapterPosition(2).itemView);
        assertEquals(2, ((ViewPager2) hourly.findViewById(R.id.hourly_pager)).getCurrentItem());
    }

    @Test
    public void dailyScreenShowsTheCityDays() throws Exception {
        Activity main = mainScreenWith("Paris");
        assertTrue(text(main).contains(main.getString(R.string.co_tomorrow) + "\n"));
        Activity daily = open(main, main.findViewById(R.id.tomorrow_click_view));
        assertEquals(ActivityWeatherDaily.class, daily.getClass());
        List<DailyForecast> days = ForecastLoader.filterDaily(city("Paris").getDailyData());
        String shown = text(daily);
        // Tomorrow's row opens the screen at tomorrow, the row after it at the day after.
        assertEquals(1, ((ViewPager2) daily.findViewById(R.id.daily_pager)).getCurrentItem());
        assertTrue(shown, shown.contains(WeatherFormat.formatTemperature(days.get(1).maxTemp) + "\n" + days.get(1).description + "\n"));
        // The page's Day/Night switch, tapped where it shows, turns the header to the night and back.
        View page = ((RecyclerView) ((ViewPager2) daily.findViewById(R.id.daily_pager)).getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        TextView temp = page.findViewById(R.id.tv_daily_temp);
        UserCity.tap(page.findViewById(R.id.btn_night));
        assertEquals(WeatherFormat.formatTemperature(days.get(1).nightTemp), temp.getText().toString());
        UserCity.tap(page.findViewById(R.id.btn_day));
        assertEquals(WeatherFormat.formatTemperature(days.get(1).dayTemp), temp.getText().toString());
        daily.finish();
        Activity after = open(main, main.findViewById(R.id.after_click_view));
        assertEquals(2, ((ViewPager2) after.findViewById(R.id.daily_pager)).getCurrentItem());
    }

    @Test
    public void aDayTappedOnTheDailyCardOpensTheDailyScreenAtThatDay() throws Exception {
        Activity main = UserCity.locate(40.7128, -74.0060);
        UserCity.pullUp(main);
        DailyHolder card = scrolledTo(main, DailyHolder.class);
        tapOnScreen(card.binding.listRv, 3);
        ActivityWeatherDaily daily = (ActivityWeatherDaily) Host.follow(main);
        int shown = ((ViewPager2) daily.findViewById(R.id.daily_pager)).getCurrentItem();
        assertEquals(card.dailyAdapter.items.get(3).id, ((DailyForecast) daily.pagerAdapter.fragments.get(shown)).id);
    }

    @Test
    public void anHourTappedInTheHeaderOpensTheHourlyScreenAtThatHour() throws Exception {
        Activity main = UserCity.locate(40.7128, -74.0060);
        HeaderHolder header = scrolledTo(main, HeaderHolder.class);
        int hour = 3;
        while (header.hourlyAdapter.items.get(hour).count != 0) {
            hour++;
        }
        tapOnScreen(header.binding.headerHourly.listRv, hour);
        ActivityWeatherHourlyBase hourly = (ActivityWeatherHourlyBase) Host.follow(main);
        LocalHost.await(() -> hourly.pagerAdapter.hours.size() > 0, 10);
        int shown = ((ViewPager2) hourly.findViewById(R.id.hourly_pager)).getCurrentItem();
        assertEquals(header.hourlyAdapter.items.get(hour).listener.id, ((HourlyWeather) hourly.pagerAdapter.hours.get(shown)).id);
    }

    @Test
    public void trendScreenChartsTheCityForecast() throws Exception {
        Activity main = mainScreenWith("Paris");
        // What the current card's wind line does when clicked.
        ActivityLauncher.startTrendWithAds(main, 1);
        Activity trend = Host.follow(main);
        assertEquals(ActivityWeatherTrend.class, trend.getClass());
        String shown = text(trend);
        assertTrue(shown, shown.contains(trend.getString(R.string.uv_index)));
        // Today's UV line stands below the UV chart, not over its day labels.
        TextView today = trend.findViewById(R.id.uv_index_value_now);
        View chart = trend.findViewById(R.id.uv_index_scroll);
        int[] at = new int[2];
        chart.getLocationInWindow(at);
        int chartBottom = at[1] + chart.getHeight();
        today.getLocationInWindow(at);
        assertTrue(today.getText().length() > 0 && at[1] >= chartBottom);

        // The wind card's info button, once the chart has drawn, and the UV card's, scrolled to,
        // open the UV info.
        assertTrue(LocalHost.await(() -> trend.findViewById(R.id.btn_inf).isShown(), 10));
        for (int id : new int[]{R.id.btn_inf, R.id.uv_index_info}) {
            ImageView info = trend.findViewById(id);
            assertNotNull(info.getDrawable());
            info.requestRectangleOnScreen(new Rect(0, 0, info.getWidth(), info.getHeight()), true);
            UserCity.tap(info);
            DialogFragment uv = (DialogFragment) ((FragmentActivity) trend).getSupportFragmentManager().findFragmentByTag(UltravioletInfoDialog.TAG);
            assertTrue(uv.getDialog().isShowing());
            uv.dismiss();
        }
    }

    @Test
    public void healthScreenListsTheCityLifeIndices() throws Exception {
        Activity main = mainScreenWith("Paris");
        Activity current = open(main, main.findViewById(R.id.header_click_view));
        UserCity.tap(current.findViewById(R.id.layout_health_btn));
        Activity health = Host.follow(current);
        assertEquals(ActivityWeatherHealth.class, health.getClass());
        assertTrue(LocalHost.await(() -> text(health).contains(" · " + city("Paris").info.name), 30));
        HealthIndex first = city("Paris").getHealthIndices().get(0);
        String shown = text(health);
        assertTrue(shown, shown.contains(first.title + "\n" + first.value + "\n"));

        // The rows take a tap: the first one opens its detail.
        UserCity.tap(((RecyclerView) health.findViewById(R.id.recycler_health)).getChildAt(0));
        assertTrue(health.findViewById(R.id.view_health_detail).isShown());
        assertTrue(text(health), text(health).contains(first.value + "\n" + first.title + "\n"));
    }
}
