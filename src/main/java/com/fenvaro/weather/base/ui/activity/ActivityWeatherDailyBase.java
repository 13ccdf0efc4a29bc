/*
 * Runs a daily forecast screen where a horizontal ViewPager2 of fragments is paired with a tab
 * strip, dailyRv, that is bound to both the pager and the app bar. As the app bar collapses,
 * appBarListener stores the offset and a derived alpha in fields, then shifts each visible tab
 * child and fades its temperature curve. A scroll listener reapplies those same stored values
 * while the strip scrolls. Subclasses supply the accent color, style and UI tweaks through
 * abstract hooks, and two static view caches are emptied when the screen is destroyed.
 */
package com.fenvaro.weather.base.ui.activity;

import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.common.AppExecutors;
import app.common.AppPreferences;
import app.ui.listeners.DeferredActionRunnable;
import app.weather.adapter.DailyWeatherAdapter;
import app.weather.adapter.PagerFragmentAdapter;
import app.weather.daily.DailyWeatherFragment;
import app.weather.daily.ViewCache;
import listener.MultiActionClickListener;
import app.weather.ui.WeatherDailyRefreshObserver;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityWeatherDailyBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;

import appbar.AppBarStateChangeListener;

import observers.LocaleObserver;

import app.common.DensityUtils;

public abstract class ActivityWeatherDailyBase<T extends ActivityWeatherDailyBaseBinding> extends BaseActivity<T> {

    /**
     * Passed unchanged as the last argument of the pager adapter's constructor.
     */
    public int initialTab = 2;
    public int currentPage = 0;
    public PagerFragmentAdapter pagerAdapter;
    /**
     * Written only by appBarListener and read by the scroll listener in initData, so both apply
     * the same offset and alpha.
     */
    public int scrollOffset;
    public float alphaFactor;
    public DailyWeatherAdapter tabAdapter;
    public final static int defaultPosition = 0;

    public final AppBarStateChangeListener appBarListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state, int offset) {
            scrollOffset = offset;
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            // Alpha falls linearly from 0.85 as the bar collapses and is clamped at 0. For
            // example, offset -100 with a range of 400 gives 0.85 - 0.25 = 0.6, and any offset
            // past 340 of that range gives 0.
            alphaFactor = Math.max(0.85f - 1.0f * Math.abs(offset) / totalScrollRange, 0);
            // At full expansion the curve is forced fully opaque instead of the 0.85 the formula
            // gives at offset 0.
            if (state == AppBarStateChangeListener.State.EXPANDED) {
                alphaFactor = 1f;
                for (int i = 0; i < viewBinding.dailyRv.getChildCount(); i++) {
                    viewBinding.dailyRv.getChildAt(i).findViewById(R.id.daily_item_curve_temp).setAlpha(1f);
                }
            }
            for (int i = 0; i < viewBinding.dailyRv.getChildCount(); i++) {
                // Each child is moved down by the distance the app bar has scrolled, and its curve
                // view takes the current alpha.
                viewBinding.dailyRv.getChildAt(i).setTranslationY(Math.abs(offset));
                viewBinding.dailyRv.getChildAt(i).findViewById(R.id.daily_item_curve_temp).setAlpha(alphaFactor);
            }
        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // These static lists outlive any one activity, so they are emptied here to drop the views
        // built for this screen.
        DailyWeatherFragment.recycledViews.clear();
        ViewCache.cachedViews.clear();
    }

    @Override
    public final void initViews() {
        // The subclass hook runs before the title, pager and tab strip are set up.
        changeUi();
        viewBinding.titleView.tvTitle.setText(this.getString(R.string.daily));
        if (isRtl) {
            viewBinding.titleView.btnBack.setRotation(180f);
        }

        // switchStyle() first runs the prepareStyle hook and then supplies the style flag to the
        // adapter.
        pagerAdapter = new PagerFragmentAdapter(
                getSupportFragmentManager(),
                getLifecycle(),
                switchStyle(),
                initialTab
        );

        viewBinding.dailyPager.setAdapter(pagerAdapter);
        viewBinding.dailyPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        AppExecutors.getInstance().scheduledExecutor.execute(new DeferredActionRunnable(this, 1));
        // A rounded, anti-aliased paint in the subclass's accent color, handed to the strip's
        // scroll listener below.
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(getAccentColor());
        viewBinding.dividerView.setBackgroundColor(getAccentColor());
        tabAdapter = new DailyWeatherAdapter(this);
        viewBinding.dailyRv.setScrollPageAnim(true);
        // The tab strip is wired to the pager, its adapter and the app bar, so it can follow page
        // changes and collapse offsets.
        viewBinding.dailyRv.setupViewPager(viewBinding.dailyPager);
        viewBinding.dailyRv.setTabAdapter(tabAdapter);
        viewBinding.dailyRv.setupAppBarLayout(viewBinding.appBar);
        viewBinding.dailyRv.scrollListeners.add(new DailyScrollListener(paint));
        float fontScale = AppPreferences.getFontScale();
        // Exact float matches against preset scale steps pick the strip's minimum height. Any
        // other value, such as 1.2, falls to the final branch and gets 95dp, the same as 1.0.
        if (fontScale == 1.45f) {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(114));
        } else if (fontScale == 1.3f) {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(108));
        } else if (fontScale == 1.15f) {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(104));
        } else if (fontScale == 1.0f) {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(95));
        } else if (fontScale == 0.85f) {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(90));
        } else {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(95));
        }
        // Locale changes are tied to this activity's lifecycle and handled by the refresh
        // observer.
        LocaleObserver.instance.observe(this, new WeatherDailyRefreshObserver(this));
    }

    private static class DailyScrollListener extends RecyclerView.OnScrollListener {

        private final Paint paint;

        DailyScrollListener(Paint paint) {
            this.paint = paint;
        }
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new MultiActionClickListener(this, 3));
        viewBinding.appBar.addOnOffsetChangedListener(appBarListener);
        // Children bound during a scroll would otherwise lack the translation and fade, so the
        // stored values are reapplied to every visible child on each scroll.
        viewBinding.dailyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                for (int i = 0; i < viewBinding.dailyRv.getChildCount(); i++) {
                    viewBinding.dailyRv.getChildAt(i).setTranslationY(Math.abs(scrollOffset));
                    viewBinding.dailyRv.getChildAt(i).findViewById(R.id.daily_item_curve_temp).setAlpha(alphaFactor);
                }
            }
        });
    }

    public abstract String getDailyTitle();

    public abstract int getAccentColor();

    public abstract void prepareContent();

    public abstract void prepareAnimation();

    /**
     * Runs the prepareContent hook, then reports a transparent page background unless overridden.
     */
    public int getPageContentBg() {
        prepareContent();
        return Color.TRANSPARENT;
    }

    /**
     * Runs the prepareAnimation hook, then reports animated icons as enabled.
     */
    public boolean isAnimIcon() {
        prepareAnimation();
        return true;
    }

    public abstract void initData2();

    public abstract void prepareStyle();

    public boolean switchStyle() {
        prepareStyle();
        return false;
    }

    public abstract void changeUi();
}
