package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;

import analytics.AnalyticsTracker;
import analytics.RefreshListener;

import app.apod.CelestialItem;
import app.apod.SkyData;

import app.common.AppPreferences;

import app.tree.CityEntry;
import app.tree.CityManager;

import app.weather.adapter.PopupMenuAdapter;
import app.weather.main.WeatherPagerAdapter;
import app.weather.pager.WeatherMainPagerItem;
import app.weather.tasks.MultiTaskRunnable;
import app.weather.ui.WeatherClickRouterB;
import app.weather.ui2.MoreAnchorClickListener;
import app.weather.ui2.MultiCallback;
import app.weather.ui2.NavigationClickListener;
import app.weather.ui2.WeatherClickListener;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.ActivityWeatherMainBinding;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherLaunchBase;
import com.fenvaro.weather.view.widget.view.MainViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.CityData;
import observers.LocaleObserver;
import model.HourlyWeather;

/**
 * The main screen: one page per saved city in a pager, the city name and alert button in the
 * toolbar, and the more menu. Intents routed from widgets, notifications and the location screen
 * select a city or open the screen they ask for.
 */
public class ActivityWeatherMain extends BaseActivity<ActivityWeatherMainBinding> {
    /**
     * Per city id, whether its page shows the alert strip. Pages read it when they bind.
     */
    public static HashMap<Integer, Boolean> showAlarmMap = new HashMap<>();

    public final WeatherPagerAdapter pagerAdapter = new WeatherPagerAdapter();
    public final PagerController pagerController = new PagerController();
    public final PageUpdater updater = new PageUpdater();
    /**
     * Shows the alert button when the shown city's alerts arrive.
     */
    public final CityEntry.UpdateCallback alarmUpdate = new CityEntry.UpdateCallback() {
        @Override
        public void onUpdateSucceed(int flags) {
            CityEntry city = CityManager.getCity(currentCityId);
            if ((flags & CityEntry.ALERTS) != 0 && city != null) {
                viewBinding.btnAlarm.setVisibility(city.getAlerts().isEmpty() ? View.GONE : View.VISIBLE);
            }
        }
    };
    public int currentIndex = 0;
    public int currentCityId = -1;
    /**
     * True once the content is shown; while the launch background shows it stays false.
     */
    public boolean rootShown = false;
    /**
     * Pages made after a load-more keep the extra cards.
     */
    public boolean showMore = false;
    /**
     * Set when the user asked for a locate from the more menu, so its outcome is shown.
     */
    public boolean userRequestedLocation = false;
    public ListPopupWindow popupMenu;
    public PopupMenuAdapter popupAdapter;
    public final List<CelestialItem> menuItems = new ArrayList<>();
    public AlertDialog optionsDialog;
    public String[] optionItems;
    public int[] backgroundValues;

    @Override
    public void initViews() {
        ActivityWeatherMainBinding binding = viewBinding;
        boolean showLauncherBackground = getIntent().getBooleanExtra(ActivityWeatherLaunchBase.SHOW_LAUNCHER_BG, false);
        if (showLauncherBackground) {
            // The launch background stays until the first page is ready.
            binding.activityRoot.setVisibility(View.INVISIBLE);
        } else {
            clearFullscreenFlag();
            rootShown = true;
        }
        binding.toolbarAcMainMenu.setOnClickListener(new NavigationClickListener(this, 0));
        binding.btnWidget.setOnClickListener(new WeatherClickListener(this, 0));
        binding.btnAlarm.setOnClickListener(new WeatherClickRouterB(this, 2));

        // Row 0 locates, row 1 opens the moon phase, row 2 the settings.
        menuItems.add(new CelestialItem(R.drawable.ic_location_pin, getString(R.string.find_my_location), -1));
        menuItems.add(new CelestialItem(getString(R.string.co_sun_moon_Moon), -1, -1));
        menuItems.add(new CelestialItem(android.R.drawable.ic_menu_preferences, getString(R.string.settings), -1));
        binding.btnMore.setOnClickListener(new MoreAnchorClickListener(this, menuItems));

        MainViewPager pager = binding.mainViewpager;
        pager.setAdapter(pagerAdapter);
        binding.viewPagerIndicator.setViewPager(pager);
        pager.addOnPageChangedListener(new MainViewPager.OnPageChangedListener() {
            @Override
            public void onPageChanged(int position) {
                selectPage(position);
            }

            @Override
            public void onPageIdle() {
            }
        });
    }

    @Override
    public void initData() {
        AnalyticsTracker.listeners.add(pagerController);
        CityManager.LocationState.INSTANCE.observe(this, new MultiCallback(this, 0));
        CityManager.ensureLoaded();
        updateCities(CityManager.getCities());
        pagerController.handleIntent(getIntent(), false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        pagerController.handleIntent(intent, false);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back from another screen, the settings among them: the pages show the units and time
        // format set now.
        applyUnitSettings();
    }

    @Override
    public void onDestroy() {
        AnalyticsTracker.listeners.remove(pagerController);
        for (WeatherMainPagerItem page : pagerAdapter.pages) {
            page.cancelUpdate();
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the pages from the city list, keeping the current city selected when it is still
     * there.
     */
    public void updateCities(List<CityEntry> cities) {
        int keepCityId = currentCityId;
        for (WeatherMainPagerItem page : pagerAdapter.pages) {
            page.cancelUpdate();
        }
        pagerAdapter.clear();
        if (cities != null) {
            LayoutInflater inflater = getLayoutInflater();
            for (int i = 0; i < cities.size(); i++) {
                View itemView = inflater.inflate(R.layout.layout_weather_main_pager_item, viewBinding.mainViewpager, false);
                WeatherMainPagerItem page = new WeatherMainPagerItem(this, itemView, i, 0, showMore);
                page.cityId = cities.get(i).cityData.id;
                pagerAdapter.pages.add(page);
            }
        }
        pagerAdapter.notifyDataSetChanged();
        int index = indexOfCity(keepCityId);
        showPage(index < 0 ? 0 : index);
        if (cities != null) {
            setCityNotification(new ArrayList<>(cities));
        }
    }

    /**
     * Moves the pager to the page at index and shows that city.
     */
    public void showPage(int index) {
        if (pagerAdapter.pages.isEmpty()) {
            currentIndex = 0;
            currentCityId = -1;
            viewBinding.toolbarTvTitle.setText("");
            viewBinding.btnAlarm.setVisibility(View.GONE);
            return;
        }
        // Moving the pager reports the new page through onPageChanged; staying on it does not.
        if (viewBinding.mainViewpager.getCurrentItem() == index) {
            selectPage(index);
        } else {
            viewBinding.mainViewpager.setCurrentItem(index, false);
        }
    }

    /**
     * Makes the page at position (wrapped to the page count) the current one.
     */
    public void selectPage(int position) {
        int count = pagerAdapter.pages.size();
        if (count == 0) {
            return;
        }
        currentIndex = position % count;
        WeatherMainPagerItem page = pagerAdapter.getPageAt(currentIndex);
        currentCityId = page.cityId;
        AppPreferences.setCurrentCityId(currentCityId);
        CityEntry city = CityManager.getCity(currentCityId);
        // The screens opened from here show this city.
        LocaleObserver.notifyChanged(city);
        viewBinding.toolbarTvTitle.setText(city != null ? city.cityData.name : "");
        viewBinding.btnAlarm.setVisibility(city != null && city.getAlerts() != null && !city.getAlerts().isEmpty() ? View.VISIBLE : View.GONE);
        // The page asks for its forecast, air quality and earthquakes; the alerts behind the
        // button are asked for here.
        int alerts = city != null ? city.getOutdatedFlags(CityEntry.ALERTS) : 0;
        if (alerts != 0) {
            city.addUpdateCallback(alarmUpdate);
            city.requestUpdate(alerts);
        }
        page.showCity(currentCityId);
        page.refresh(false);
        if (!rootShown) {
            viewBinding.activityRoot.post(new MultiTaskRunnable(this, page, 1));
        }
    }

    public int indexOfCity(int cityId) {
        for (int i = 0; i < pagerAdapter.pages.size(); i++) {
            if (pagerAdapter.pages.get(i).cityId == cityId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The city of the page at index, or null when there is none.
     */
    public CityData getSelectedCity(int index) {
        ArrayList<CityEntry> cities = CityManager.getCities();
        if (cities == null || index < 0 || index >= cities.size()) {
            return null;
        }
        return cities.get(index).cityData;
    }

    /**
     * Shows the extra cards on every page once the user loaded more on one.
     */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
        for (WeatherMainPagerItem page : pagerAdapter.pages) {
            if (page.adapter != null && page.adapter.showExtraHolders != showMore) {
                page.adapter.showExtraHolders = showMore;
                page.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds every page again after a unit setting changed.
     */
    public void applyUnitSettings() {
        for (WeatherMainPagerItem page : pagerAdapter.pages) {
            if (page.adapter != null) {
                page.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the city's newest data on its page.
     */
    public void updateCityWeather(CityEntry city) {
        if (city == null) {
            return;
        }
        int index = indexOfCity(city.cityData.id);
        if (index >= 0) {
            pagerAdapter.pages.get(index).applyCity(city);
        }
    }

    /**
     * Takes the alert strip settings and, when refresh is set, binds the pages again.
     */
    public void updateAlarmMap(HashMap<Integer, Boolean> alarmMap, boolean refresh) {
        showAlarmMap = alarmMap != null ? alarmMap : new HashMap<>();
        if (refresh) {
            for (WeatherMainPagerItem page : pagerAdapter.pages) {
                if (page.adapter != null) {
                    page.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Sets the window background for the weather now in data. Only the current city's data
     * changes it, unless force is set; animate cross-fades from the background shown before.
     */
    public void postBackgroundChange(SkyData data, boolean animate, boolean force) {
        if (data == null || (!force && data.stateApp != currentCityId)) {
            return;
        }
        HourlyWeather now = data.getSun();
        if (now == null) {
            return;
        }
        int backgroundRes = ApplicationWeatherBase.getInstance().getWeatherBackgroundResourceId(now.weatherCode);
        View decorView = getWindow().getDecorView();
        decorView.post(() -> {
            Drawable next = getDrawable(backgroundRes);
            Drawable previous = decorView.getBackground();
            if (animate && previous != null) {
                TransitionDrawable transition = new TransitionDrawable(new Drawable[]{previous, next});
                decorView.setBackground(transition);
                transition.startTransition(300);
            } else {
                decorView.setBackground(next);
            }
        });
    }

    /**
     * Binds one card again on every page.
     */
    public final class PageUpdater {
        public void update(int position) {
            for (WeatherMainPagerItem page : pagerAdapter.pages) {
                if (page.adapter != null) {
                    page.adapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * Follows the city list for the main screen: routed intents and city changes.
     */
    public final class PagerController implements RefreshListener {
        @Override
        public void handleIntent(Intent intent, boolean fromStation) {
            if (intent == null) {
                return;
            }
            int cityId = intent.getIntExtra("city_id", -1);
            if (cityId != -1) {
                int index = indexOfCity(cityId);
                if (index >= 0) {
                    showPage(index);
                }
            }
            if (intent.getBooleanExtra("to_manager_activity", false)) {
                startActivity(new Intent(ActivityWeatherMain.this, ActivityWeatherManage.class));
            } else if (intent.getBooleanExtra("to_widget_activity", false)) {
                startActivity(new Intent(ActivityWeatherMain.this, ActivityWeatherWidget.class));
            }
            int action = intent.getIntExtra(ActivityLocationBase.ACTION_NEXT, 0);
            // Going to manage, or a failed locate with no city to show, opens the city manager
            // where a city is searched and added.
            if (action == ActivityLocationBase.GO_TO_MANAGE
                    || (action == ActivityLocationBase.LOCATION_FAILED && pagerAdapter.pages.isEmpty())) {
                startActivity(new Intent(ActivityWeatherMain.this, ActivityWeatherManage.class));
            }
            // Handled once: a recreated screen does not act on it again.
            intent.removeExtra(ActivityLocationBase.ACTION_NEXT);
            intent.removeExtra("to_manager_activity");
            intent.removeExtra("to_widget_activity");
        }

        @Override
        public void onLoadMore() {
            setShowMore(true);
        }

        @Override
        public void onCityChanged(int cityId) {
            updateCities(CityManager.getCities());
            int index = indexOfCity(cityId);
            if (index >= 0) {
                showPage(index);
            }
        }

        @Override
        public void onCityRemoved(int cityId) {
            // Heard before the city leaves the list: its page goes now.
            List<CityEntry> cities = new ArrayList<>(CityManager.getCities());
            cities.removeIf(city -> city.cityData.id == cityId);
            updateCities(cities);
        }
    }
}
