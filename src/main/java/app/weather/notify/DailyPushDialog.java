/*
 * Builds and shows a floating daily-forecast card for the city chosen for notifications. run gets
 * its context and owner from the shared callback in WeatherNotificationContext and does nothing
 * while the app has more started than stopped screens. It loads the city's filtered hourly and
 * daily forecasts into a Triple of city data, first hourly item and daily list. The card header
 * prefers the first hourly item and falls back to the first day. The shown dialog is stored in
 * SecondaryDialogHolder.dialog, and a non-null value there stops any further card from being
 * built.
 */
package app.weather.notify;

import app.weather.adapter.DailyForecastAdapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.ApplicationWeatherBase.DataSourceCallback;
import com.fenvaro.weather.base.ApplicationWeatherBase.WeatherIntentFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import forecast.ForecastLoader;
import model.CityData;
import model.DailyForecast;
import model.HourlyWeather;
import kotlin.Triple;
import app.common.AppPreferences;
import app.common.DensityUtils;
import app.common.WeatherCodeMapper;
import app.common.WeatherFormat;
import app.tree.CityEntry;
import app.tree.CityManager;
import d6.AppLifecycleTracker;
import app.util.CollectionUtils;
import h4.MainNotificationCallback;
import app.dialogs.SecondaryAlarmClickListener;
import app.dialogs.SecondaryDialogHolder;
import app.dialogs.SecondaryDismissListener;

/**
 * 每日推送通知弹卡片。
 *
 * <p>已有弹框显示时不重复弹出。
 */
public final class DailyPushDialog implements Runnable {

    @Override
    public final void run() {
        // The casts assume the shared callback is a MainNotificationCallback whose dataCallback is
        // a DataSourceCallback; any other type throws ClassCastException before anything is shown.
        DataSourceCallback dataCallback = (DataSourceCallback) ((MainNotificationCallback) WeatherNotificationContext.callback).dataCallback;
        // Throws NullPointerException early if the owner has no remoteCallback.
        Objects.requireNonNull(((WeatherIntentFactory) dataCallback.owner.remoteCallback));
        // Nothing is shown while a screen of the app is in front.
        boolean outOfRange = AppLifecycleTracker.startedCount > AppLifecycleTracker.stoppedCount;
        // Example: 3 starts and 2 stops leave one screen started, so the whole method returns
        // without work.
        if (!outOfRange) {
            int cityId = AppPreferences.getNotifyCityId();
            Objects.requireNonNull(((WeatherIntentFactory) dataCallback.owner.remoteCallback));
            // The city list is loaded before the lookup; an id with no entry gives null, pushData
            // stays null and nothing is shown.
            CityManager.ensureLoaded();
            CityEntry cityEntry = CityManager.getCity(cityId);
            Triple pushData = null;
            if (cityEntry != null) {
                List hourlyList = ForecastLoader.filterHourly(cityEntry.getHourlyData());
                // Only the first filtered hourly item is kept; an empty list gives null, which
                // later sends the header to the daily fallback.
                HourlyWeather firstHourly = !CollectionUtils.isEmpty(hourlyList) ? (HourlyWeather) hourlyList.get(0) : null;
                List dailyList = ForecastLoader.filterDaily(cityEntry.getDailyData());
                // First holds the city data, Second the current hourly item or null, Third the
                // filtered daily list; the same Triple is later handed to the detail button
                // listener.
                pushData = new Triple(cityEntry.cityData, firstHourly, dailyList);
            }
            if (pushData != null) {
                Context applicationContext = dataCallback.owner.getApplicationContext();
                List list = (List) pushData.getThird();
                // With no daily entries there is nothing to list, so no card is built.
                if (!CollectionUtils.isEmpty(list)) {
                    // Returns while a previously shown card is still held, so cards never stack.
                    if (SecondaryDialogHolder.dialog != null) {
                        return;
                    }
                    // Inflated without a parent; the view is attached later through setContentView
                    // on the dialog window.
                    View inflate = LayoutInflater.from(applicationContext).inflate(R.layout.layout_daily_push_dialog, null);
                    TextView textView = (TextView) inflate.findViewById(R.id.city_name_tv);
                    CityData cityData = (CityData) pushData.getFirst();
                    textView.setText(cityData.displayName);
                    DailyForecast daily = (DailyForecast) list.get(0);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.weather_icon_iv);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.weather_desc_tv);
                    View findViewById = inflate.findViewById(R.id.layout_content);
                    HourlyWeather hourlyWeather = (HourlyWeather) pushData.getSecond();
                    // The current hour wins over the day: its weather code picks the background
                    // through WeatherCodeMapper and the owner's resource lookup, and the text
                    // shows its temperature and description.
                    if (hourlyWeather != null) {
                        ApplicationWeatherBase.RemoteCallback remoteCallback = ApplicationWeatherBase.getInstance().remoteCallback;
                        int weatherCode = hourlyWeather.weatherCode;
                        ApplicationWeatherBase owner = ((WeatherIntentFactory) remoteCallback).owner;
                        findViewById.setBackground(owner.getDrawable(owner.getWeatherBackgroundResourceId(WeatherCodeMapper.mapWeatherCode(weatherCode))));
                        imageView.setImageResource(((HourlyWeather) pushData.getSecond()).iconResId);
                        textView2.setText(WeatherFormat.formatTemperature(((HourlyWeather) pushData.getSecond()).temperature) + " " + ((HourlyWeather) pushData.getSecond()).description);
                    } else if (daily != null) {
                        findViewById.setBackgroundResource(daily.backgroundResId);
                        imageView.setImageResource(daily.iconResId);
                        textView2.setText(WeatherFormat.formatTemperature(daily.maxTemp) + " " + daily.description);
                    }
                    // The pattern is the user's date format plus a space and the day-of-week
                    // field, formatted in the city's time zone so the date matches the city, not
                    // the device.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AppPreferences.getDateFormat() + " E", Locale.getDefault());
                    simpleDateFormat.setTimeZone(cityData.timeZone);
                    if (daily != null) {
                        ((TextView) inflate.findViewById(R.id.date_week_tv)).setText(simpleDateFormat.format(new Date(daily.time)));
                        ((TextView) inflate.findViewById(R.id.max_temp_tv)).setText(WeatherFormat.formatTemperature(daily.maxTemp));
                        ((TextView) inflate.findViewById(R.id.min_temp_tv)).setText(WeatherFormat.formatTemperature(daily.minTemp));
                        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.daily_rv);
                        recyclerView.setLayoutManager(new LinearLayoutManager(applicationContext, 1, false));
                        DailyForecastAdapter adapter = new DailyForecastAdapter();
                        recyclerView.setAdapter(adapter);
                        // At most five days are listed: a seven-day list is cut to subList(0, 5),
                        // a four-day list is passed whole.
                        if (list.size() > 5) {
                            adapter.setForecast((CityData) pushData.getFirst(), list.subList(0, 5));
                        } else {
                            adapter.setForecast((CityData) pushData.getFirst(), list);
                        }
                    }
                    // Any exception from building or showing the window is printed and swallowed;
                    // the holder is then left unset, so a later run can build the card again.
                    try {
                        // Built from the application context rather than an activity; the window
                        // type set next depends on the API level.
                        AlertDialog create = new AlertDialog.Builder(applicationContext).create();
                        create.getWindow().setWindowAnimations(R.style.dialog_window_anim);
                        if (Build.VERSION.SDK_INT >= 26) {
                            create.getWindow().setType(2038);
                        } else {
                            create.getWindow().setType(2003);
                        }
                        create.show();
                        WindowManager.LayoutParams attributes = create.getWindow().getAttributes();
                        // Integer division happens first: a 1080 px screen gives 180 * 5 = 900, a
                        // 1000 px screen gives 166 * 5 = 830.
                        attributes.width = (DensityUtils.getScreenWidth(applicationContext) / 6) * 5;
                        create.getWindow().setAttributes(attributes);
                        create.getWindow().setContentView(inflate);
                        create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        create.setOnDismissListener(SecondaryDismissListener.INSTANCE);
                        ((Button) inflate.findViewById(R.id.detail_btn)).setOnClickListener(new SecondaryAlarmClickListener(applicationContext, pushData, create));
                        // Recorded only after every setup step has succeeded; this is the value
                        // checked near the top to refuse a second card.
                        SecondaryDialogHolder.dialog = create;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The Context argument is not stored; run takes its context from the callback owner instead.
     */
    public DailyPushDialog(Context context) {
    }
}
