/*
 * Shows a centered, cancelable dialog with the wind for one forecast entry of a city, plus a paged
 * strip of labels, one for each entry. showWindFrom puts an hourly or a daily entry id into the
 * arguments. onCreateView reads that id and loads the city's daily or hourly list through
 * ForecastLoader. It then finds the entry whose id matches and animates WindDirectionView with
 * that entry's wind values. Finally it builds a label for every entry, binds the ViewPager2 and
 * TextNavigatorView pair, and selects the matched page.
 */
package app.forecast;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.view.widget.view.TextNavigatorView;
import com.fenvaro.weather.view.widget.view.WindDirectionView;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import cn.thonor.ctshttqyg.R;
import app.common.AppPreferences;
import app.common.WeatherFormat;
import forecast.ForecastLoader;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.weather.ui.DataSourceClickListener;
import app.weather.ui.SecondaryClickDispatcher;
import app.util.CollectionUtils;
import model.DailyForecast;
import model.DataPoint;
import model.HourlyWeather;

public class WindForecastDialog extends DialogFragment {
    public static final int INITIAL_FLAG = 0;

    public AppCompatTextView windForceText;
    public WindDirectionView windDirectionView;
    public TextNavigatorView dateNavigator;
    public ViewPager2 datePager;
    public CardView holderCard;
    public HourlyWeather cachedForecast;

    /**
     * Opens the dialog on the activity held by weakReference. When z is true, data is a daily id
     * and the daily list is used; when false, data is an hourly id. No city_id is put in the
     * arguments, so onCreateView falls back to the current city. A destroyed activity gets no
     * dialog. A cleared reference or any other failure throws inside the try and is only printed.
     */
    public static void showWindFrom(WeakReference weakReference, String data, boolean z) {
        try {
            final WindForecastDialog detailDialog = new WindForecastDialog();
            AppCompatActivity appCompatActivity = (AppCompatActivity) weakReference.get();
            if (appCompatActivity.isDestroyed()) {
                return;
            }
            FragmentManager fm = ((FragmentActivity) appCompatActivity).getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(4099);
            Bundle bundle = new Bundle();
            if (!z) {
                bundle.putBoolean("isDaily", false);
                bundle.putString("hourlyId", data);
            } else {
                bundle.putBoolean("isDaily", true);
                // isLight is set only for daily dialogs and is not read anywhere in this class.
                bundle.putBoolean("isLight", true);
                bundle.putString("dailyId", data);
            }
            detailDialog.setArguments(bundle);
            detailDialog.show(ft, "DialogWindFrom");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialogFragment);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        {
            // The dialog already exists when onCreateView runs, so its window can be set up here.
            // The null checks skip this block when the fragment has no dialog or window.
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window w = dialog.getWindow();
                if (w != null) {
                    final View decorView = w.getDecorView();
                    // Lets the layout extend under the status bar, which is then drawn
                    // transparent, while keeping the insets stable.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    w.setStatusBarColor(Color.TRANSPARENT);

                    //修改进入动画和退出动画
                    w.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);//添加动画

                    //重修获取WindowManager的Display信息来获取屏幕大小，初始化Window的大小
                    WindowManager windowManager = w.getWindowManager();
                    Display display = windowManager.getDefaultDisplay();
                    WindowManager.LayoutParams params = w.getAttributes();
                    params.gravity = Gravity.CENTER;
                    //宽度设置为手机屏幕的0.85
                    params.width = (int) (display.getWidth() * 0.85);
                    w.setAttributes(params);
                }
                //点击空白的时候返回
                dialog.setCanceledOnTouchOutside(true);
            }
        }
        View view = inflater.inflate(R.layout.layout_wind_from, container, false);
        holderCard = view.findViewById(R.id.holder_detail);
        windDirectionView = view.findViewById(R.id.wind_direction_view);
        windForceText = view.findViewById(R.id.main_wind_force_tv);
        windForceText.getPaint().setUnderlineText(true);
        windForceText.setOnClickListener(new DataSourceClickListener(this, 4));
        dateNavigator = view.findViewById(R.id.navigation_date_view);
        datePager = view.findViewById(R.id.view_date_pager);
        // Setting a listener makes the card and the title clickable, so taps on them are consumed
        // there instead of falling through to views behind them.
        holderCard.setOnClickListener(NoopClickListener.INSTANCE);
        view.findViewById(R.id.main_wind_from_title).setOnClickListener(NoopClickListener.INSTANCE);
        //初始化数据
        if (getArguments() != null) {
            boolean isDaily = getArguments().getBoolean("isDaily", false);
            List<DailyForecast> dailyForecast;
            List<HourlyWeather> hourlyForecast;
            if (isDaily) {
                // city_id is used only if a caller put it. Otherwise -1 selects the current city
                // from AppPreferences. An unknown city skips all setup and leaves the pager
                // without an adapter.
                int cityId = -1;
                if (getArguments() != null) {
                    cityId = getArguments().getInt("city_id", -1);
                }
                if (cityId == -1) {
                    cityId = AppPreferences.getCurrentCityId();
                }
                CityEntry cityEntry = CityManager.getCity(cityId);
                if (cityEntry != null) {
                    dailyForecast = ForecastLoader.loadDaily(cityEntry.getDailyKey());
                    if (!CollectionUtils.isEmpty(dailyForecast)) {
                        String dailyId = getArguments().getString("dailyId");
                        // dailyId must be present, since equals is called on it. When no entry
                        // matches, the position stays 0 and the wind view keeps its initial state.
                        int dailyCurrentPosition = 0;
                        String currentWind[] = {"", "", ""};
                        for (int i = 0; i < dailyForecast.size(); i++) {
                            DailyForecast dailyWeather = dailyForecast.get(i);
                            if (dailyId.equals(dailyWeather.id)) {
                                dailyCurrentPosition = i;
                                // Point 15 supplies the wind name, and point 16 is used when 15 is
                                // absent. Nothing is shown unless the direction and speed points
                                // both exist.
                                DataPoint windDirection = dailyWeather.getDataPoint(13);
                                DataPoint windSpeed = dailyWeather.getDataPoint(14);
                                DataPoint windName = dailyWeather.getDataPoint(15);
                                if (windName != null) {
                                    currentWind[0] = windName.value;
                                } else {
                                    windName = dailyWeather.getDataPoint(16);
                                    if (windName != null) {
                                        currentWind[0] = windName.value;
                                    }
                                }
                                if (windDirection != null && windSpeed != null) {
                                    currentWind[1] = WeatherFormat.getWindDirection(windDirection.value);
                                    currentWind[2] = windSpeed.value;
                                    // Only this daily branch writes the force label; the hourly
                                    // branch leaves the label with its layout text.
                                    String windDirectionNew = WeatherFormat.getWindDirection(windSpeed.value) + " " + WeatherFormat.formatWindSpeed(windForceText.getContext(), WeatherFormat.convertWindSpeed(Double.parseDouble(windDirection.value)));
                                    windForceText.setText(windDirectionNew);
                                    // currentWind[2] must parse as a float. The name may still be
                                    // empty here when neither point 15 nor point 16 exists.
                                    windDirectionView.animateTo(currentWind[0], currentWind[1], Float.parseFloat(currentWind[2]));
                                }
                                break;
                            }
                        }
                        // Labels use the city's time zone when it has one, and otherwise keep the
                        // format's own zone. There is one label for each daily entry, in list
                        // order, so page i maps to dailyForecast.get(i).
                        DateFormat d = com.bumptech.glide.manager.i_2.u();
                        TimeZone tz = cityEntry.location.timeZone;
                        if (tz != null) {
                            d.setTimeZone(tz);
                        }
                        ArrayList<String> texts = new ArrayList<>();
                        for (DailyForecast item : dailyForecast) {
                            texts.add(d.format(new Date(item.time)));
                        }
                        EmptyPageAdapter pageAdapter = new EmptyPageAdapter(texts);
                        datePager.setAdapter(pageAdapter);
                        dateNavigator.setupWithViewPager(datePager);
                        dateNavigator.setTitleArray(texts);
                        // Jumps without animation to the matched entry. The page callback is
                        // registered only afterwards, so this first move happens before the
                        // callback is attached.
                        datePager.setCurrentItem(dailyCurrentPosition, false);
                        // ForecastPageListener gets the same list the labels were built from, so
                        // page positions line up with list indices.
                        datePager.registerOnPageChangeCallback(new ForecastPageListener(this, dailyForecast));
                    }
                }
            } else {
                int cityId = -1;
                if (getArguments() != null) {
                    cityId = getArguments().getInt("city_id", -1);
                }
                if (cityId == -1) {
                    cityId = AppPreferences.getCurrentCityId();
                }
                CityEntry cityEntry = CityManager.getCity(cityId);
                if (cityEntry != null) {
                    hourlyForecast = ForecastLoader.loadHourly(cityEntry.getHourlyKey());
                    if (!CollectionUtils.isEmpty(hourlyForecast)) {
                        // Caps the hourly list at 72 entries. subList returns a view of the loaded
                        // list, and all later loops, labels and the page listener use the capped
                        // list.
                        if (hourlyForecast.size() > 72) {
                            hourlyForecast = hourlyForecast.subList(0, 72);
                        }
                        String hourlyId = getArguments().getString("hourlyId");
                        int hourlyCurrentPosition = 0;
                        String currentWind[] = {"", "", ""};
                        for (int i = 0; i < hourlyForecast.size(); i++) {
                            HourlyWeather hourlyWeather = hourlyForecast.get(i);
                            if (hourlyId.equals(hourlyWeather.id)) {
                                hourlyCurrentPosition = i;
                                DataPoint windDirection = hourlyWeather.getDataPoint(13);
                                DataPoint windSpeed = hourlyWeather.getDataPoint(14);
                                DataPoint windName = hourlyWeather.getDataPoint(15);
                                if (windName != null) {
                                    currentWind[0] = windName.value;
                                } else {
                                    windName = hourlyWeather.getDataPoint(16);
                                    if (windName != null) {
                                        currentWind[0] = windName.value;
                                    }
                                }
                                if (windDirection != null && windSpeed != null) {
                                    currentWind[1] = WeatherFormat.getWindDirection(windDirection.value);
                                    currentWind[2] = windSpeed.value;
                                    windDirectionView.animateTo(currentWind[0], currentWind[1], Float.parseFloat(currentWind[2]));
                                }
                                break;
                            }
                        }
                        // d supplies the labels at day changes and t supplies the labels for each
                        // hour. Both switch to the city's zone only when that zone is known.
                        DateFormat d = com.bumptech.glide.manager.i_2.u();
                        DateFormat t = com.bumptech.glide.manager.i_2.z();
                        TimeZone tz = cityEntry.location.timeZone;
                        if (tz != null) {
                            t.setTimeZone(tz);
                            d.setTimeZone(cityEntry.location.timeZone);
                        }
                        ArrayList<String> texts = new ArrayList<>(hourlyForecast.size());
                        for (int i = 0; i < hourlyForecast.size(); i++) {
                            HourlyWeather item = hourlyForecast.get(i);
                            String format = t.format(new Date(item.time));
                            // The first entry always gets the localized now text. Any other entry
                            // whose t text is exactly "12 AM", "00:00" or "0:00" gets its d text
                            // instead, and every other entry shows its t text. For example, two
                            // entries formatted as 23:00 and 00:00 are labeled 23:00 and then the
                            // d text of the second.
                            if (i == 0) {
                                texts.add(getResources().getString(R.string.co_now));
                            } else if ("12 AM".equals(format)) {
                                texts.add(d.format(new Date(item.time)));
                            } else if ("00:00".equals(format) || "0:00".equals(format)) {
                                texts.add(d.format(new Date(item.time)));
                            } else {
                                texts.add(format);
                            }
                        }
                        EmptyListAdapter pageAdapter = new EmptyListAdapter(texts);
                        datePager.setAdapter(pageAdapter);
                        dateNavigator.setupWithViewPager(datePager);
                        dateNavigator.setTitleArray(texts);
                        datePager.setCurrentItem(hourlyCurrentPosition, false);
                        // DailyPageListener receives the capped list, so it matches the 72 or
                        // fewer labels.
                        datePager.registerOnPageChangeCallback(new DailyPageListener(this, hourlyForecast));
                    }
                }
            }
            // The close button is wired only when arguments exist. Without them the dialog shows
            // an empty pager and can still be dismissed by back or an outside touch.
            view.findViewById(R.id.main_wind_from_close_btn).setOnClickListener(new SecondaryClickDispatcher(this, 6));
        }

        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        return view;
    }
}
