package app.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.view.widget.view.SunMiroVio;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.AppPreferences;
import app.common.WeatherFormat;
import app.home.holder.HeaderHolder;
import app.home.holder.RainProbHolder;
import app.home.holder.WindHolder;
import app.weather.dialog.WindLevelDialog;
import app.weather.pager.WeatherMainPagerItem;
import cn.thonor.ctshttqyg.R;
import data.holder.TimedEntry;
import forecast.ForecastLoader;
import host.LocalHost;
import host.UserCity;
import model.DailyForecast;
import model.DataPoint;
import model.HourlyWeather;
import weather.parser.OpenWeatherParser;

/** The forecast dialogs, opened from the main screen's cards as the user taps them. */
@RunWith(RobolectricTestRunner.class)
public class ForecastDialogsTest {

    @After
    public void stopServer() {
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    /** The dialog of that tag, shown on the screen; closed again by its close button if it has one. */
    private static DialogFragment shown(FragmentActivity screen, String tag) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        assertTrue(tag, dialog.getDialog().isShowing());
        return dialog;
    }

    /** Taps the item at the position of a card's list, scrolled into view. */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void mainScreenCardsOpenTheirForecastDialogs() throws Exception {
        ActivityWeatherMain main = (ActivityWeatherMain) UserCity.locate(35.6895, 139.6917);
        // The user has chosen miles per hour for the wind.
        AppPreferences.setWindUnit(1);
        WeatherMainPagerItem page = main.pagerAdapter.getPageAt(main.currentIndex);

        // The header's wind line: the hour's wind, its compass point and speed; there the wind
        // force line: the wind levels.
        UserCity.tap(page.itemView.findViewById(R.id.wind_tv));
        WindForecastDialog wind = (WindForecastDialog) shown(main, "DialogWindFrom");
        assertEquals(windLine(wind.cachedForecast.getDataPoint(14), wind.cachedForecast.getDataPoint(13)), wind.windForceText.getText().toString());
        UserCity.tap(wind.windForceText);
        DialogFragment levels = shown(main, WindLevelDialog.TAG);
        levels.requireView().findViewById(R.id.main_wind_level_close_btn).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(levels.isAdded());
        wind.dismiss();

        // The hourly card's sunrise: the sun and moon of that day.
        HeaderHolder header = UserCity.card(main, HeaderHolder.class);
        int sunrise = 0;
        while (header.hourlyAdapter.items.get(sunrise).count != 1) {
            sunrise++;
        }
        RecyclerView hours = header.binding.headerHourly.listRv;
        tap(hours, sunrise);
        String sunriseShown = ((TextView) hours.findViewHolderForAdapterPosition(sunrise).itemView.findViewById(R.id.time_tv)).getText().toString();
        DialogFragment sunMoon = shown(main, SunMoonDialog.TAG);
        assertEquals(sunriseShown, ((SunMiroVio) sunMoon.requireView().findViewById(R.id.sun_miro_vio)).sunriseText);
        // With the sun's times put in among the hours, the timeline still runs to the forecast's last hour.
        List<HourlyWeather> hoursAhead = ForecastLoader.filterHourly(UserCity.city().getHourlyData());
        List<TimedEntry> timeline = page.background.listTimes;
        assertEquals(hoursAhead.get(hoursAhead.size() - 1).time, timeline.get(timeline.size() - 1).listener.time);
        UserCity.tap(sunMoon.requireView().findViewById(R.id.btn_close));
        assertFalse(sunMoon.isAdded());

        // The user pulls the list up for more cards: a day of the rain probability card, of the wind card.
        UserCity.pullUp(main);
        assertTrue(page.adapter.showExtraHolders);
        // Each opens at the day tapped.
        RainProbHolder rain = UserCity.card(main, RainProbHolder.class);
        tap(rain.binding.listRv, 1);
        DialogFragment precipitation = shown(main, PrecipitationDialog.TAG);
        int day = ((ViewPager2) precipitation.requireView().findViewById(R.id.view_pager)).getCurrentItem();
        assertEquals(rain.adapter.items.get(1).id, ForecastLoader.filterDaily(UserCity.city().getForecasts()).get(day).id);
        precipitation.dismiss();
        WindHolder windCard = UserCity.card(main, WindHolder.class);
        tap(windCard.binding.listRv, 1);
        WindForecastDialog dayWind = (WindForecastDialog) shown(main, "DialogWindFrom");
        DailyForecast shownDay = ForecastLoader.loadDaily(UserCity.city().getDailyKey()).get(dayWind.datePager.getCurrentItem());
        assertEquals(windCard.adapter.forecasts.get(1).id, shownDay.id);
        assertEquals(windLine(shownDay.getDataPoint(14), shownDay.getDataPoint(13)), dayWind.windForceText.getText().toString());
        // The compass point that the parsers store for the cards: sixteen sectors of 22.5°, north's centred on 0°.
        assertEquals("NNW", OpenWeatherParser.windDirectionCode(340));
        assertEquals("N", OpenWeatherParser.windDirectionCode(5));
        assertEquals(main.getString(R.string.Yahoo_weather_north_north_east), OpenWeatherParser.windDirectionName(20));
    }

    /** A wind dialog's wind line: the compass point of the bearing and the speed in the chosen unit. */
    private static String windLine(DataPoint degrees, DataPoint kmh) {
        return WeatherFormat.getWindDirection(degrees.value) + " " + WeatherFormat.formatWindSpeed(kmh.value);
    }
}
