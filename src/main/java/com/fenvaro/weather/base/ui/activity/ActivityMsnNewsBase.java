/*
 * Base for a news list screen fed by an application-wide news helper. initViews lets the subclass
 * restyle first, then sets the title, the vertical list and its adapter. It then subscribes to the
 * helper's news and weather LiveData with this activity as lifecycle owner. Pull-to-refresh is
 * off, and only load-more is wired, in initData. On destroy, each ad view held by the adapter is
 * released and the adapter's lists are emptied.
 */
package com.fenvaro.weather.base.ui.activity;

import app.weather.adapter.NewsListAdapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.ActivityMsnNewsBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import app.ui.listeners.NewsLoadListener;
import app.ui.listeners.WeatherDataObserver;
import app.weather.ui.SecondaryClickDispatcher;
import app.weather.ui2.ActivityCallbackAdapter;
import news.MsnNewsHelper;

public abstract class ActivityMsnNewsBase<T extends ActivityMsnNewsBaseBinding> extends BaseActivity<T> {
    public static final int DEFAULT_ID = 0;

    public NewsListAdapter newsAdapter;
    public MsnNewsHelper newsDataHelper;
    public boolean newsLoaded = false;

    public abstract void changeUi();

    @Override
    public final void initViews() {
        // changeUi runs before anything else here, so subclass styling is in place before the
        // views are filled.
        changeUi();
        viewBinding.titleView.tvTitle.setText(getString(R.string.co_news_title));
        viewBinding.recyclerNews.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        newsAdapter = new NewsListAdapter(this);
        viewBinding.recyclerNews.setAdapter(newsAdapter);
        viewBinding.refreshLayout.setEnableRefresh(false);
        // The helper comes from the application singleton, so its data outlives this activity and
        // is shared with any other screen that reads it.
        newsDataHelper = ApplicationWeatherBase.getInstance().getMsnNewsDataHelper();
        newsDataHelper.newsLiveData.observe(this, new ActivityCallbackAdapter(this, 1));
        newsDataHelper.weatherLiveData.observe(this, new WeatherDataObserver(this, 1));
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new SecondaryClickDispatcher(this, 3));
        viewBinding.refreshLayout.setOnLoadMoreListener(new NewsLoadListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // newsAdapter stays null if initViews never ran, hence the guard. Null entries in adViews
        // are skipped, and the list is cleared once every ad is destroyed.
        if (newsAdapter != null) {
            for (ViewGroup v : newsAdapter.adViews) {
                if (v != null) {
                    AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).destroyAd(202, v);
                }
            }
            newsAdapter.adViews.clear();
            if (newsAdapter.newsItems != null) {
                newsAdapter.newsItems.clear();
            }
        }
    }
}
