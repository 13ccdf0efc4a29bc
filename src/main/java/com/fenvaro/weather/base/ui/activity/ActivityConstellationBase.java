/*
 * Drives a horoscope screen whose data lives in static lists that every instance of the activity
 * shares. loadHoroscope picks one of three paths: draw the cached lists, fetch only the next month
 * through ClickRunnable with code 3 when the month is ending, or set the loading flag and start a
 * full fetch through ActionRunnable with code 2. parseHoroscope turns the raw response text into
 * one bean per sign and date. setupViews then fills the header for the selected sign on today's
 * date and reveals the pager and tabs. loadHoroscope compares against currentMonth, which
 * initViews sets, so initViews must run before the first load.
 */
package com.fenvaro.weather.base.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.activity.AppUtils;
import app.weather.adapter.BaseWeatherFragment;
import appbar.AppBarStateChangeListener;
import cn.thonor.ctshttqyg.R;
import app.common.AppExecutors;
import app.common.AppPreferences;
import app.common.DensityUtils;
import moonphase.handlers.DispatchingClickListener;
import app.ui.listeners.VersionStringComparator;
import app.network2.NetworkStateHolder;
import app.weather.ui2.SwitchableObserver;
import app.support.ActionRunnable;
import app.support.CallbackAdapter;
import app.weather.tasks.ClickRunnable;
import app.weather.ui.DelayedActionRunnable;
import app.util.CollectionUtils;

import com.fenvaro.weather.base.bean.ConstellationBean;
import com.fenvaro.weather.base.databinding.ActivityConstellationBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;
import com.fenvaro.weather.view.widget.view.MainViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ActivityConstellationBase<T extends ActivityConstellationBaseBinding> extends BaseActivity<T> {
    public static final String URL_DAILY_HOROSCOPE = "http://api.jugemkey.jp/api/horoscope/free/";
    public String todayDate;
    public String currentMonth;
    public static final String CURRENT_CONSTELLATION_TYPE = "currentConstellationType";
    /**
     * Index of the selected sign, from 0 to 11, where -1 means none chosen yet. Because it is
     * static, the choice outlives a single activity instance.
     */
    public static int currentConstellationType = -1;
    public static int matchConstellationType = -1;
    /**
     * Current month's beans, one per sign and date. Being copy-on-write, the for-each in
     * setupViews walks a snapshot even if the contents change meanwhile.
     */
    public static final CopyOnWriteArrayList<ConstellationBean> constellationBeanList = new CopyOnWriteArrayList<>();
    /**
     * Following month's beans, which loadHoroscope asks for only when nearMonthEnd is set and this
     * list is empty.
     */
    public static final CopyOnWriteArrayList<ConstellationBean> constellationNextMonthBeanList = new CopyOnWriteArrayList<>();
    /**
     * Set once in initViews when fewer than 7 days of the month remain.
     */
    public boolean nearMonthEnd = false;
    /**
     * Set when a full fetch starts and cleared in setupViews, so a second loadHoroscope call in
     * between starts no duplicate fetch.
     */
    public boolean loading = false;

    @Override
    public final void onStart() {
        super.onStart();
        loadHoroscope();
    }

    /**
     * Does nothing when the same sign is picked again. Otherwise it stores the new index under the
     * constellation_type preference, which initViews and setupViews read back as the default,
     * updates the header, and after 500 ms runs DelayedActionRunnable with code 1.
     */
    public void switchConstellation(ConstellationBean constellationItem) {
        if (currentConstellationType == constellationItem.getType()) {
            return;
        }
        currentConstellationType = constellationItem.getType();
        AppUtils.putInt(AppPreferences.app, "constellation_type", currentConstellationType);
        // getSignName yields a string resource id, as its use with getString in setupViews shows,
        // and setText with an int resolves that resource.
        viewBinding.itemConstellationNameTv.setText(ConstellationBean.getSignName(currentConstellationType));
        viewBinding.itemConstellationDateTv.setText(constellationItem.getBirthMonth());
        viewBinding.itemConstellationIcon.setImageResource(ConstellationBean.getIconRes(currentConstellationType));
        viewBinding.currentConstellationHeaderLayout.setBackgroundResource(ConstellationBean.getBgRes(currentConstellationType));
        viewBinding.activityRoot.postDelayed(new DelayedActionRunnable(this, 1), 500L);
    }

    public final void loadHoroscope() {
        // Offline, the error layout replaces the spinner, and the refresh button calls this method
        // again.
        if (!CollectionUtils.isNetworkAvailable(this)) {
            viewBinding.errorTextTv.setText(getString(R.string.network_connection_error));
            viewBinding.loadingErrorLayout.setVisibility(View.VISIBLE);
            viewBinding.progressCircular.setVisibility(View.GONE);
            return;
        }
        String monthString = getCurrentMonthString();
        // Cache hit: the month has not changed since the last fetch and this month's list is
        // filled.
        if (currentMonth.equals(monthString) && !DensityUtils.isEmpty(constellationBeanList)) {
            // In the last week with no next-month data yet, only the next month is fetched while
            // the spinner shows. Otherwise the cached data is drawn right away.
            if (nearMonthEnd && CollectionUtils.isEmpty(constellationNextMonthBeanList)) {
                viewBinding.loadingErrorLayout.setVisibility(View.GONE);
                viewBinding.progressCircular.setVisibility(View.VISIBLE);
                AppExecutors.getInstance().fixedExecutor.execute(new ClickRunnable(this, 3));
            } else {
                setupViews();
            }
            return;
        }
        // Checked after the cache path. While a fetch is pending, a call in the same month finds
        // the list still empty and stops here.
        if (loading) {
            return;
        }
        loading = true;
        // Both strings are updated before the fetch runs, so the month check above sees the new
        // month from this point on.
        todayDate = getTodayDateString();
        currentMonth = monthString;
        viewBinding.loadingErrorLayout.setVisibility(View.GONE);
        viewBinding.progressCircular.setVisibility(View.VISIBLE);
        AppExecutors.getInstance().fixedExecutor.execute(new ActionRunnable(this, 2));
    }

    // Splits the raw response into per-date blocks and parses one bean per sign from each block.
    public final List<ConstellationBean> parseHoroscope(String json) {
        // Worked example with keys D1 and D2: {"horoscope":{"D1":[{a},{b}],"D2":[{c}]}} becomes
        // "D1"=={a},{b}##"D2"=={c}] and splits into two blocks. The trailing ] left on the last
        // block is removed by the per-item replace of }] below.
        String[] blocks = json.replace("{\"horoscope\":{", "").replace(":[", "==").replace("],", "##").replace("}}", "")
                .split("##");
        List<String> blockList = new ArrayList<>(Arrays.asList(blocks));
        if (blockList.size() > 1) {
            // Blocks are ordered with VersionStringComparator before parsing, so the result
            // follows that order rather than the order in the response.
            Collections.sort(blockList, VersionStringComparator.INSTANCE);
        }
        Gson gson = new Gson();
        List<ConstellationBean> result = new ArrayList<>();
        for (int i = 0; i < blockList.size(); i++) {
            // A piece without a == separator, such as an empty block, yields no beans.
            String[] dateAndItems = blockList.get(i).split("==");
            if (dateAndItems.length > 1) {
                String date = dateAndItems[0].replace("\"", "");
                // Turning }, into }## keeps each object's closing brace, so {a},{b} splits into
                // {a} and {b}.
                String[] items = dateAndItems[1].replace("},", "}##").split("##");
                // The sign index is the item's position within its date block, so the response
                // must list the signs in the same fixed order for every date. The birth-month
                // label is derived from that index.
                for (int type = 0; type < items.length; type++) {
                    ConstellationBean bean = gson.fromJson(items[type].replace("}]", "}"), ConstellationBean.class);
                    // A null bean skips the field setup but is still added, so the result keeps
                    // one entry per item.
                    if (bean != null) {
                        bean.setDate(date);
                        bean.setType(type);
                        bean.setBirthMonth(ConstellationBean.getBirthMonth(type));
                    }
                    result.add(bean);
                }
            }
        }
        return result;
    }

    public final void setupViews() {
        // Rendering ends any pending load, so the flag is cleared first. todayDate can still be
        // null here when this instance draws from the cache without having fetched.
        loading = false;
        if (todayDate == null) {
            todayDate = getTodayDateString();
        }
        // While no sign is chosen yet, an intent extra overrides the stored sign. With neither, a
        // random sign from 0 to 11 is picked.
        if (getIntent() != null && currentConstellationType == -1)
            currentConstellationType = getIntent().getIntExtra(CURRENT_CONSTELLATION_TYPE, AppUtils.getInt(AppPreferences.app, "constellation_type", new Random().nextInt(12)));
        // The header comes from the bean that matches both the selected sign and today's
        // yyyy/MM/dd string. With no match, the header keeps what it showed before.
        for (ConstellationBean bean : constellationBeanList) {
            if (currentConstellationType == bean.getType() && todayDate.equals(bean.getDate())) {
                viewBinding.itemConstellationNameTv.setText(getString(ConstellationBean.getSignName(bean.getType())));
                viewBinding.itemConstellationDateTv.setText(bean.getBirthMonth());
                viewBinding.itemConstellationIcon.setImageResource(ConstellationBean.getIconRes(currentConstellationType));
                viewBinding.currentConstellationHeaderLayout.setBackgroundResource(ConstellationBean.getBgRes(currentConstellationType));
                break;
            }
        }
        getString(R.string.today);
        getString(R.string.Accu_Tomorrow);
        getString(R.string.co_horoscope_this_week);
        getString(R.string.co_horoscope_this_month);
        getString(R.string.co_trend);
        getString(R.string.co_horoscope_ranking_list);
        viewBinding.constellationPage.setAdapter(null);
        viewBinding.constellationPage.setOffscreenPageLimit(6);
        // The header, tabs and pager are made visible, and the spinner hidden, only here.
        viewBinding.appBar.setBackgroundColor(Color.parseColor("#000926"));
        viewBinding.constellationHeaderLayout.setVisibility(View.VISIBLE);
        viewBinding.constellationTabLayout.setVisibility(View.VISIBLE);
        viewBinding.progressCircular.setVisibility(View.GONE);
        viewBinding.constellationPage.setVisibility(View.VISIBLE);
        viewBinding.constellationTabLayout.setupWithViewPager(viewBinding.constellationPage);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public String getCurrentMonthString() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1. Months below 10 get a leading zero, so month
        // index 2 gives YYYY/03.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        return currentYear + "/" + (currentMonth < 10 ? "0" + currentMonth : currentMonth);
    }

    public int getMonthSurplusDay() {
        // Days left after today. In a 30-day month on day 25 this is 30 - 25 = 5, which makes
        // nearMonthEnd true in initViews.
        int maxDay = Calendar.getInstance().getActualMaximum(Calendar.DATE);
        return maxDay - Calendar.getInstance().get(Calendar.DATE);
    }

    public String getNextMonthString() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // The +2 turns the 0-based current month into the 1-based next month. November gives
        // YYYY/12, while December reaches 13 and returns the next year followed by /1.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 2;
        if (currentMonth == 13) {
            return ++currentYear + "/1";
        } else {
            return currentYear + "/" + (currentMonth < 10 ? "0" + currentMonth : currentMonth);
        }
    }

    public String getTodayDateString() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DATE);
        // Month and day are both zero-padded to two digits. setupViews compares this string with
        // each bean's date.
        return currentYear + "/"
                + (currentMonth < 10 ? "0" + currentMonth : currentMonth) + "/"
                + (day < 10 ? "0" + day : day);
    }

    /**
     * initViews calls this once and ignores the returned fragment.
     */
    public abstract BaseWeatherFragment createFragment();

    @Override
    public final void initData() {
        // Back closes the screen and refresh reruns loadHoroscope. The change button goes to
        // DispatchingClickListener with code 3, and network state to SwitchableObserver with code
        // 1.
        viewBinding.titleView.btnBack.setOnClickListener(v -> onBackPressed());
        viewBinding.itemChangeBtn.setOnClickListener(new DispatchingClickListener(this, 3));
        viewBinding.refreshBtn.setOnClickListener(v -> loadHoroscope());
        NetworkStateHolder.networkState.observe(this, new SwitchableObserver(this, 1));
        // The banner shows only on pages 4 and 5. onAdShown applies the same rule to whichever
        // page is current when an ad appears.
        viewBinding.constellationPage.addOnPageChangedListener(new MainViewPager.OnPageChangedListener() {
            @Override
            public final void onPageChanged(int i) {
                if (bannerLayout != null)
                    bannerLayout.setVisibility(i == 5 || i == 4 ? View.VISIBLE : View.GONE);
            }

            @Override
            public final void onPageIdle() {

            }
        });
    }

    @Override
    public final void initViews() {
        // In right-to-left layouts the back arrow is turned 180 degrees so that it points the
        // other way.
        if (super.isRtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }
        viewBinding.titleView.tvTitle.setText(getString(R.string.co_horoscope_zodiac));
        // Sets the month that loadHoroscope compares against. Without this, the first load would
        // call equals on null.
        currentMonth = getCurrentMonthString();
        // The intent extra wins, then the stored preference, then a random index from 0 to 11. The
        // random default is drawn even when it goes unused.
        currentConstellationType = getIntent().getIntExtra(CURRENT_CONSTELLATION_TYPE, AppUtils.getInt(AppPreferences.app, "constellation_type", new Random().nextInt(12)));
        createFragment();
        nearMonthEnd = getMonthSurplusDay() < 7;
        // smoothFactor is static, so 0.15 applies to every TrendLineChartView, not only to this
        // screen's charts.
        TrendLineChartView.smoothFactor = 0.15f;
        DensityUtils.observe(this, new CallbackAdapter(this, 3));
        viewBinding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public final void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // Moves the title down by exactly the distance the bar has collapsed, countering
                // the scroll.
                viewBinding.titleView.layoutViewTitle.setTranslationY(Math.abs(verticalOffset));
                // The header fades as the bar collapses. With a scroll range of 300 and an offset
                // of -150, alpha is 1 - 150/300 = 0.5, and it reaches 0 when fully collapsed.
                float alpha = 1 - Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1f);
                viewBinding.itemConstellationIcon.setAlpha(alpha);
                viewBinding.itemConstellationNameTv.setAlpha(alpha);
                viewBinding.itemConstellationDateTv.setAlpha(alpha);
                viewBinding.itemChangeBtn.setAlpha(alpha);
            }
        });
    }

    @Override
    public final void onAdShown() {
        // Applies the page 4 or 5 banner rule to the page that is current when the ad shows.
        if (bannerLayout != null) {
            int currentItem = viewBinding.constellationPage.getCurrentItem();
            bannerLayout.setVisibility(currentItem == 5 || currentItem == 4 ? View.VISIBLE : View.GONE);
        }
    }
}
