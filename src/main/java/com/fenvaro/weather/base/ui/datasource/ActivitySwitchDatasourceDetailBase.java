/*
 * Base screen that compares weather providers on three pager pages: current conditions, hourly and
 * daily. initViews builds the three fragments into fragmentsByPosition, whose keys also serve as
 * pager positions and title indexes. initData then wires the back button, the tabs, the page
 * listener and the confirm button. When a page is selected, its fragment is told the source held
 * in newDataSource, and the hourly and daily pages also scroll to that source's card.
 * actionRequestData asks weatherData to refresh its outdated parts and registers
 * WeatherUpdateListener, which repaints every fragment on success or fills in per-source failure
 * text on failure, while subclasses supply icons, list adapters, data binding and list
 * orientations.
 */
package com.fenvaro.weather.base.ui.datasource;

import android.util.Log;

import model.DailyForecast;
import model.DataPoint;
import model.HourlyWeather;
import model.WeatherResult;

import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.tree.CityEntry;
import app.tree.CityManager;

import cn.thonor.ctshttqyg.R;

import app.ui.consent.ActivityObserver;

import app.common.WeatherFormat;

import app.weather.ui.DataSourceClickListener;
import app.weather.ui.TipsToggleClickListener;

import app.weather.ui2.NotificationSyncObserver;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchDetailBaseBinding;
import com.fenvaro.weather.base.databinding.FragmentDatasourceDailyDetailBinding;
import com.fenvaro.weather.base.databinding.FragmentDatasourceHourlyDetailBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import datasource.WeatherDetailFragment;

import observers.LocaleObserver;
import observers.SettingsObserver;

import app.weather.icons.WeatherIcons;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 数据源详情
 */
public abstract class ActivitySwitchDatasourceDetailBase<T extends ActivityDatasourceSwitchDetailBaseBinding> extends BaseActivity<T> {

    /**
     * Read once, when the activity object is constructed. initViews copies it into newDataSource,
     * so the highlighted source starts at the stored one.
     */
    public final int currentDataSource = CityManager.getDataSource();
    /**
     * Must be set before actionRequestData runs, because that method dereferences it without a
     * null check. The fragments also read per-source results from it through getDatasourceResults.
     */
    public CityEntry weatherData;
    public int cardBackgroundColor = 586084078;
    public int limitHourlies = 48;
    public int limitDailies = 10;
    /**
     * Source id that the pages highlight. onPageSelected maps 2, 3 and 4 to the wwo, wb and ow
     * cards, and any other value leaves the scroll position unchanged.
     */
    public int newDataSource;
    /**
     * onUpdateFailed sets these to true when the results array has no entry for key 2, 3 or 4
     * respectively. Nothing in this class resets them to false.
     */
    public boolean isFailedWWO = false;
    public boolean isFailedWB = false;
    public boolean isFailedOW = false;

    /**
     * Created lazily by actionRequestData and reused on later calls. onDestroy unregisters it only
     * when it is non-null.
     */
    public WeatherUpdateListener weatherUpdateListener;
    /**
     * Holds keys 0, 1 and 2, filled in initViews. The pager adapter, the page listener and both
     * update callbacks look fragments up by these keys, and the loops walk from 0 to size - 1, so
     * the keys must stay contiguous from 0.
     */
    public final HashMap<Integer, Fragment> fragmentsByPosition = new HashMap<>();
    /**
     * Tab titles indexed by pager position, so their order must match the fragments stored under
     * keys 0, 1 and 2.
     */
    public final int[] pageTitleResIds = new int[]{
            R.string.co_current,
            R.string.Accu_HourlyForecast,
            R.string.Accu_DailyForecast_Abbr20,
    };
    public static final int DEFAULT_INDEX = 0;

    /**
     * Must return one of three forms: a String[] whose first two entries form an icon pair, a
     * single String icon, or a boxed int drawable resource id. onUpdateFailed branches on exactly
     * these forms and casts any other result to int.
     */
    public abstract Object getWeatherIcon(int weather);

    /**
     * Subclasses build the list adapter for the given source id. The listener passed in receives
     * item clicks through ItemClickListener.onItemClick2.
     */
    public abstract RecyclerView.Adapter<?> getHourliesAdapter(int datasourceType, ItemClickListener listener);

    public abstract RecyclerView.Adapter<?> getDailiesAdapter(int datasourceType, ItemClickListener listener);

    /**
     * Pushes one source's hourly list into an adapter obtained from getHourliesAdapter, with
     * datasourceType telling which source the list belongs to.
     */
    public abstract void setHourliesData(int datasourceType, RecyclerView.Adapter<?> adapter, ArrayList<HourlyWeather> hourlies);

    public abstract void setDailiesData(int datasourceType, RecyclerView.Adapter<?> adapter, ArrayList<DailyForecast> dailies);

    /**
     * Layout orientations that subclasses choose for the hourly and daily lists.
     */
    public abstract int getHourliesOrientation();

    public abstract int getDailiesOrientation();

    /**
     * Asks weatherData which parts under mask 512 are outdated and requests only those. When
     * nothing is outdated (flags 0), no callback is registered and no request is made. The
     * listener is added before requestUpdate so that even a result reported from within that call
     * reaches it.
     */
    public void actionRequestData() {
        int flags = weatherData.getOutdatedFlags(512);
        if (flags != 0) {
            if (weatherUpdateListener == null) {
                weatherUpdateListener = new WeatherUpdateListener();
            }
            weatherData.addUpdateCallback(weatherUpdateListener);
            weatherData.requestUpdate(flags);
        }
    }

    /**
     * Detaches the update listener from weatherData and the page listener added in initData, so
     * neither keeps pointing at this destroyed activity. The null check covers screens where
     * actionRequestData never created a listener, and weatherData is dereferenced only in that
     * case.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (weatherUpdateListener != null) {
            weatherData.removeUpdateCallback(weatherUpdateListener);
        }
        viewBinding.layoutDatasourcePager.removeOnPageChangeListener(pageChangeListener);
    }

    /**
     * The fragments are stored before setAdapter because the adapter's getCount and getItem read
     * fragmentsByPosition. An offscreen limit of 3 keeps all three pages alive once created, so
     * their bindings stay reachable from the listeners below.
     */
    @Override
    public final void initViews() {
        newDataSource = currentDataSource;
        // 加载广告
        AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).loadAds(this);
        viewBinding.titleView.tvTitle.setText(getString(R.string.co_weather_datasource));
        SettingsObserver.events.observe(this, new ActivityObserver(this, 4));
        WeatherDetailFragment fragmentWeather = new WeatherDetailFragment();
        fragmentsByPosition.put(0, fragmentWeather);
        DatasourceHourlyDetailFragment fragmentHourly = new DatasourceHourlyDetailFragment();
        fragmentsByPosition.put(1, fragmentHourly);
        DatasourceDailyDetailFragment fragmentDaily = new DatasourceDailyDetailFragment();
        fragmentsByPosition.put(2, fragmentDaily);
        viewBinding.layoutDatasourcePager.setAdapter(new DatasourcePagerAdapter(getSupportFragmentManager()));
        viewBinding.layoutDatasourcePager.setOffscreenPageLimit(3);
        // Passing false stops TabLayout from rebuilding its tabs automatically when the adapter
        // changes. The tab titles come from getPageTitle.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.layoutDatasourcePager, false);

        LocaleObserver.events.observe(this, new NotificationSyncObserver(this, 1));
        // In right-to-left layouts the back arrow is turned 180 degrees so that it points the
        // other way.
        if (super.isRtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }
    }

    /**
     * The page listener added here is the one onDestroy removes. The tab listener does nothing, so
     * tab clicks change pages only through the ViewPager link made in initViews.
     */
    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new TipsToggleClickListener(this, 2));
        viewBinding.tabLayout.addOnTabSelectedListener(new EmptyTabSelectedListener());
        viewBinding.layoutDatasourcePager.addOnPageChangeListener(pageChangeListener);
        viewBinding.btnConfirm.setOnClickListener(new DataSourceClickListener(this, 2));
    }

    /**
     * Only onPageSelected does any work; the scroll and state callbacks are empty.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.d("ActivitySwitchDatasourc", "onPageSelected-datasource: " + position);
            Fragment fragment = fragmentsByPosition.get(position);
            // The current-weather page only updates its radio selection. The hourly and daily
            // pages take selectDataSource and are also scrolled.
            if (fragment instanceof WeatherDetailFragment) {
                WeatherDetailFragment weatherDetailFragment = (WeatherDetailFragment) fragment;
                weatherDetailFragment.updateSelectedRadio(newDataSource);
            } else if (fragment instanceof DatasourceHourlyDetailFragment) {
                DatasourceHourlyDetailFragment hourlyDetailFragment = (DatasourceHourlyDetailFragment) fragment;
                hourlyDetailFragment.selectDataSource(newDataSource);
                // Scroll to the card of the selected data source
                FragmentDatasourceHourlyDetailBinding binding = hourlyDetailFragment.binding;
                if (binding != null) {
                    // Example: with newDataSource 3 the nested scroll view jumps to wbCard's top
                    // edge, with 4 to owCard's top, and with 2 back to offset 0.
                    if (newDataSource == 2) {
                        binding.nestedScrollView.scrollTo(0, 0);
                    } else if (newDataSource == 3) {
                        binding.nestedScrollView.scrollTo(0, binding.wbCard.getTop());
                    } else if (newDataSource == 4) {
                        binding.nestedScrollView.scrollTo(0, binding.owCard.getTop());
                    }
                }
            } else if (fragment instanceof DatasourceDailyDetailFragment) {
                DatasourceDailyDetailFragment dailyDetailFragment = (DatasourceDailyDetailFragment) fragment;
                dailyDetailFragment.selectDataSource(newDataSource);
                // Scroll to the card of the selected data source
                FragmentDatasourceDailyDetailBinding binding = dailyDetailFragment.binding;
                // Uses the same source-to-card mapping as the hourly page, applied to the daily
                // fragment's own binding.
                if (binding != null) {
                    if (newDataSource == 2) {
                        binding.nestedScrollView.scrollTo(0, 0);
                    } else if (newDataSource == 3) {
                        binding.nestedScrollView.scrollTo(0, binding.wbCard.getTop());
                    } else if (newDataSource == 4) {
                        binding.nestedScrollView.scrollTo(0, binding.owCard.getTop());
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Serves the prebuilt fragments from fragmentsByPosition instead of creating new ones. This
     * way getItem returns the very instances that the listeners cast and update.
     */
    public final class DatasourcePagerAdapter extends FragmentPagerAdapter {

        public DatasourcePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Positions run from 0 to getCount() - 1, which are exactly the keys stored in
            // initViews.
            return fragmentsByPosition.get(position);
        }

        @Override
        public final int getCount() {
            return fragmentsByPosition.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // The position indexes pageTitleResIds directly, so the map must never hold more
            // entries than the array has titles.
            return getString(pageTitleResIds[position]);
        }
    }

    /**
     * Registered by actionRequestData. It repaints every fragment, or shows per-source failure
     * messages, when weatherData finishes an update.
     */
    public final class WeatherUpdateListener implements CityEntry.UpdateCallback {

        @Override
        public final void onUpdateSucceed(int flags) {
            // 0x200 equals 512, the mask actionRequestData asked about, so updates that lack that
            // bit are ignored. Example: flags 0x201 pass this check, but 0x001 does not.
            if ((flags & 0x200) != 0) {


                // Each fragment type refreshes itself in its own way: the current page rebinds,
                // and the hourly and daily pages redraw their previews.
                for (int i = 0; i < fragmentsByPosition.size(); i++) {
                    Fragment fragment = fragmentsByPosition.get(i);
                    if (fragment instanceof WeatherDetailFragment) {
                        WeatherDetailFragment fragmentWeather = (WeatherDetailFragment) fragment;
                        fragmentWeather.bindWeatherData();
                    } else if (fragment instanceof DatasourceHourlyDetailFragment) {
                        DatasourceHourlyDetailFragment fragmentHourly = (DatasourceHourlyDetailFragment) fragment;
                        fragmentHourly.showPreviewData();
                    } else if (fragment instanceof DatasourceDailyDetailFragment) {
                        DatasourceDailyDetailFragment fragmentDaily = (DatasourceDailyDetailFragment) fragment;
                        fragmentDaily.showPreviewData();
                    }
                }
            }
        }

        @Override
        public final void onUpdateFailed(int flags, boolean manual) {
            for (int i = 0; i < fragmentsByPosition.size(); i++) {
                Fragment fragment = fragmentsByPosition.get(i);
                if (fragment instanceof WeatherDetailFragment) {
                    WeatherDetailFragment datasourceDetailFragment = (WeatherDetailFragment) fragment;
                    if (datasourceDetailFragment.binding != null) {
                        // The try covers only the current-weather page. Any exception is printed
                        // and the remaining sources for that page are skipped, while the loop
                        // still goes on to the hourly and daily fragments.
                        try {
                            String text = datasourceDetailFragment.getString(R.string.co_news_load_failed) + ", " + datasourceDetailFragment.getString(R.string.fenvaro_try_again);
                            SparseArray<WeatherResult> resultArray = datasourceDetailFragment.datasource.weatherData.getDatasourceResults();
                            WeatherResult wwoResult = resultArray.get(2);
                            if (wwoResult != null) {
                                // A result that has no current hourly entry leaves the card
                                // exactly as it was, without showing the failure text.
                                HourlyWeather wwoWeather = wwoResult.getCurrentHourly();
                                if (wwoWeather != null) {
                                    datasourceDetailFragment.binding.wwoCard.setVisibility(View.VISIBLE);
                                    datasourceDetailFragment.binding.wwoTempTv.setText(WeatherFormat.formatTemperature(wwoWeather.temperature));
                                    datasourceDetailFragment.binding.wwoDescTv.setText(wwoWeather.description);
                                    datasourceDetailFragment.binding.wwoDescTv.getPaint().setUnderlineText(false);
                                    datasourceDetailFragment.binding.wwoDescTv.getPaint().setUnderlineText(false);
                                    datasourceDetailFragment.binding.wwoFeellikeValue.setText(WeatherFormat.formatTemperature(wwoWeather.feelsLike));
                                    datasourceDetailFragment.binding.wwoFeellikeTitle.setVisibility(View.VISIBLE);
                                    datasourceDetailFragment.binding.wwoFeellikeValue.setVisibility(View.VISIBLE);
                                    // Data point 21 fills the wwo humidity views; when it is
                                    // absent, both the title and the value are hidden.
                                    DataPoint humDataPoint = wwoWeather.getDataPoint(21);
                                    if (humDataPoint != null) {
                                        // Example: a value that prints as 65.0 gives "65.0%", and
                                        // removing ".0" leaves "65%".
                                        String hum = humDataPoint.value + "%";
                                        datasourceDetailFragment.binding.wwoHumValue.setText(hum.replace(".0",""));
                                        datasourceDetailFragment.binding.wwoHumTitle.setVisibility(View.VISIBLE);
                                        datasourceDetailFragment.binding.wwoHumValue.setVisibility(View.VISIBLE);
                                    } else {
                                        datasourceDetailFragment.binding.wwoHumTitle.setVisibility(View.GONE);
                                        datasourceDetailFragment.binding.wwoHumValue.setVisibility(View.GONE);
                                    }
                                    // The form of the icon result decides how it is loaded: a
                                    // String[] loads its first two entries as a pair, a String
                                    // loads a single icon, and anything else is unboxed as a
                                    // drawable resource id.
                                    Object o = datasourceDetailFragment.datasource.getWeatherIcon(wwoWeather.weatherCode);
                                    if (o instanceof String[]) {
                                        String[] weatherIcons = (String[]) o;
                                        WeatherIcons.loadIconPair(datasourceDetailFragment.binding.wwoIcon, weatherIcons[0], weatherIcons[1]);
                                    } else if (o instanceof String) {
                                        String icon = (String) o;
                                        WeatherIcons.loadIcon(datasourceDetailFragment.binding.wwoIcon, icon);
                                    } else {
                                        datasourceDetailFragment.binding.wwoIcon.setImageResource((int) o);
                                    }
                                }
                            } else {
                                // Only a missing result counts as a failure. The underline turned
                                // on here is turned off again whenever the card is later filled
                                // from data.
                                datasourceDetailFragment.datasource.isFailedWWO = true;
                                datasourceDetailFragment.binding.wwoDescTv.setText(text);
                                datasourceDetailFragment.binding.wwoDescTv.getPaint().setUnderlineText(true);
                            }
                            // Key 3 repeats the same steps for the wb card views.
                            WeatherResult wbResult = resultArray.get(3);
                            if (wbResult != null) {
                                HourlyWeather wbWeather = wbResult.getCurrentHourly();
                                if (wbWeather != null) {
                                    datasourceDetailFragment.binding.wbCard.setVisibility(View.VISIBLE);
                                    datasourceDetailFragment.binding.wbTempTv.setText(WeatherFormat.formatTemperature(wbWeather.temperature));
                                    datasourceDetailFragment.binding.wbDescTv.setText(wbWeather.description);
                                    datasourceDetailFragment.binding.wbDescTv.getPaint().setUnderlineText(false);
                                    datasourceDetailFragment.binding.wbDescTv.getPaint().setUnderlineText(false);
                                    datasourceDetailFragment.binding.wbFeellikeValue.setText(WeatherFormat.formatTemperature(wbWeather.feelsLike));
                                    datasourceDetailFragment.binding.wbFeellikeTitle.setVisibility(View.VISIBLE);
                                    datasourceDetailFragment.binding.wbFeellikeValue.setVisibility(View.VISIBLE);
                                    DataPoint humDataPoint = wbWeather.getDataPoint(21);
                                    if (humDataPoint != null) {
                                        String hum = humDataPoint.value + "%";
                                        datasourceDetailFragment.binding.wbHumValue.setText(hum.replace(".0", ""));
                                        datasourceDetailFragment.binding.wbHumTitle.setVisibility(View.VISIBLE);
                                        datasourceDetailFragment.binding.wbHumValue.setVisibility(View.VISIBLE);
                                    } else {
                                        datasourceDetailFragment.binding.wbHumTitle.setVisibility(View.GONE);
                                        datasourceDetailFragment.binding.wbHumValue.setVisibility(View.GONE);
                                    }
                                    Object o = datasourceDetailFragment.datasource.getWeatherIcon(wbWeather.weatherCode);
                                    if (o instanceof String[]) {
                                        String[] weatherIcons = (String[]) o;
                                        WeatherIcons.loadIconPair(datasourceDetailFragment.binding.wbIcon, weatherIcons[0], weatherIcons[1]);
                                    } else if (o instanceof String) {
                                        String icon = (String) o;
                                        WeatherIcons.loadIcon(datasourceDetailFragment.binding.wbIcon, icon);
                                    } else {
                                        datasourceDetailFragment.binding.wbIcon.setImageResource((int) o);
                                    }
                                }
                            } else {
                                datasourceDetailFragment.datasource.isFailedWB = true;
                                datasourceDetailFragment.binding.wbDescTv.setText(text);
                                datasourceDetailFragment.binding.wbDescTv.getPaint().setUnderlineText(true);
                            }
                            // Key 4 repeats them for the ow card views.
                            WeatherResult owResult = resultArray.get(4);
                            if (owResult != null) {
                                HourlyWeather owWeather = owResult.getCurrentHourly();
                                if (owWeather != null) {
                                    datasourceDetailFragment.binding.owCard.setVisibility(View.VISIBLE);
                                    datasourceDetailFragment.binding.owTempTv.setText(WeatherFormat.formatTemperature(owWeather.temperature));
                                    datasourceDetailFragment.binding.owDescTv.setText(owWeather.description);
                                    datasourceDetailFragment.binding.owDescTv.getPaint().setUnderlineText(false);
                                    datasourceDetailFragment.binding.owDescTv.getPaint().setUnderlineText(false);
                                    datasourceDetailFragment.binding.owFeellikeValue.setText(WeatherFormat.formatTemperature(owWeather.feelsLike));
                                    datasourceDetailFragment.binding.owFeellikeTitle.setVisibility(View.VISIBLE);
                                    datasourceDetailFragment.binding.owFeellikeValue.setVisibility(View.VISIBLE);
                                    DataPoint humDataPoint = owWeather.getDataPoint(21);
                                    if (humDataPoint != null) {
                                        String hum = humDataPoint.value + "%";
                                        datasourceDetailFragment.binding.owHumValue.setText(hum.replace(".0", ""));
                                        datasourceDetailFragment.binding.owHumTitle.setVisibility(View.VISIBLE);
                                        datasourceDetailFragment.binding.owHumValue.setVisibility(View.VISIBLE);
                                    } else {
                                        datasourceDetailFragment.binding.owHumTitle.setVisibility(View.GONE);
                                        datasourceDetailFragment.binding.owHumValue.setVisibility(View.GONE);
                                    }
                                    Object o = datasourceDetailFragment.datasource.getWeatherIcon(owWeather.weatherCode);
                                    if (o instanceof String[]) {
                                        String[] weatherIcons = (String[]) o;
                                        WeatherIcons.loadIconPair(datasourceDetailFragment.binding.owIcon, weatherIcons[0], weatherIcons[1]);
                                    } else if (o instanceof String) {
                                        String icon = (String) o;
                                        WeatherIcons.loadIcon(datasourceDetailFragment.binding.owIcon, icon);
                                    } else {
                                        datasourceDetailFragment.binding.owIcon.setImageResource((int) o);
                                    }
                                }
                            } else {
                                datasourceDetailFragment.datasource.isFailedOW = true;
                                datasourceDetailFragment.binding.owDescTv.setText(text);
                                datasourceDetailFragment.binding.owDescTv.getPaint().setUnderlineText(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (fragment instanceof DatasourceHourlyDetailFragment) {
                    DatasourceHourlyDetailFragment hourlyDetailFragment = (DatasourceHourlyDetailFragment) fragment;
                    if (hourlyDetailFragment.binding != null) {
                        String text = hourlyDetailFragment.getString(R.string.co_news_load_failed) + ", " + hourlyDetailFragment.getString(R.string.fenvaro_try_again);
                        SparseArray<WeatherResult> resultArray = hourlyDetailFragment.activity.weatherData.getDatasourceResults();
                        WeatherResult wwoResult = resultArray.get(2);
                        if (wwoResult != null) {
                            hourlyDetailFragment.bindWwoData(wwoResult);
                        } else {
                            hourlyDetailFragment.activity.isFailedWWO = true;
                            hourlyDetailFragment.binding.wwoDescTv.setText(text);
                            hourlyDetailFragment.binding.wwoDescTv.getPaint().setUnderlineText(true);
                            hourlyDetailFragment.binding.wwoDescTv.setVisibility(View.VISIBLE);
                        }
                        WeatherResult wbResult = resultArray.get(3);
                        if (wbResult != null) {
                            hourlyDetailFragment.bindWbData(wbResult);
                        } else {
                            hourlyDetailFragment.activity.isFailedWB = true;
                            hourlyDetailFragment.binding.wbDescTv.setText(text);
                            hourlyDetailFragment.binding.wbDescTv.getPaint().setUnderlineText(true);
                            hourlyDetailFragment.binding.wbDescTv.setVisibility(View.VISIBLE);
                        }
                        WeatherResult owResult = resultArray.get(4);
                        if (owResult != null) {
                            hourlyDetailFragment.bindOwData(owResult);
                        } else {
                            hourlyDetailFragment.activity.isFailedOW = true;
                            hourlyDetailFragment.binding.owDescTv.setText(text);
                            hourlyDetailFragment.binding.owDescTv.getPaint().setUnderlineText(true);
                            hourlyDetailFragment.binding.owDescTv.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (fragment instanceof DatasourceDailyDetailFragment) {
                    DatasourceDailyDetailFragment dailyDetailFragment = (DatasourceDailyDetailFragment) fragment;
                    if (dailyDetailFragment.binding != null) {
                        String text = dailyDetailFragment.getString(R.string.co_news_load_failed) + ", " + dailyDetailFragment.getString(R.string.fenvaro_try_again);
                        SparseArray<WeatherResult> resultArray = dailyDetailFragment.activity.weatherData.getDatasourceResults();
                        WeatherResult wwoResult = resultArray.get(2);
                        if (wwoResult != null) {
                            dailyDetailFragment.bindWwoData(wwoResult);
                        } else {
                            dailyDetailFragment.activity.isFailedWWO = true;
                            dailyDetailFragment.binding.wwoDescTv.setText(text);
                            dailyDetailFragment.binding.wwoDescTv.getPaint().setUnderlineText(true);
                            dailyDetailFragment.binding.wwoDescTv.setVisibility(View.VISIBLE);
                        }
                        WeatherResult wbResult = resultArray.get(3);
                        if (wbResult != null) {
                            dailyDetailFragment.bindWbData(wbResult);
                        } else {
                            dailyDetailFragment.activity.isFailedWB = true;
                            dailyDetailFragment.binding.wbDescTv.setText(text);
                            dailyDetailFragment.binding.wbDescTv.getPaint().setUnderlineText(true);
                            dailyDetailFragment.binding.wbDescTv.setVisibility(View.VISIBLE);
                        }
                        WeatherResult owResult = resultArray.get(4);
                        if (owResult != null) {
                            dailyDetailFragment.bindOwData(owResult);
                        } else {
                            dailyDetailFragment.activity.isFailedOW = true;
                            dailyDetailFragment.binding.owDescTv.setText(text);
                            dailyDetailFragment.binding.owDescTv.getPaint().setUnderlineText(true);
                            dailyDetailFragment.binding.owDescTv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Click callback that getHourliesAdapter and getDailiesAdapter receive and pass on to their
     * list items.
     */
    public interface ItemClickListener {
        void onItemClick2();
    }

}
