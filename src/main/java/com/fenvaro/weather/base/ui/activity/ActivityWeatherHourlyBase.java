/*
 * Builds the hourly forecast screen. initViews runs the subclass's setup steps, takes one colour
 * from it, and gives the pager its adapter. It then ties the tab-style list to the pager and the
 * app bar and adds a rounded indicator painter. initData hooks the back button, the app bar
 * listener and a scroll listener. The app bar listener stores verticalOffset, fadeAlpha and
 * tempTextVisible each time it runs, and the scroll listener reads them back, so items that scroll
 * into view get the same shift, fade and visibility as those already shown.
 */
package com.fenvaro.weather.base.ui.activity;

import app.weather.adapter.HourlyForecastAdapter;
import app.weather.adapter.HourlyPageAdapter;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityWeatherHourlyBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;

import appbar.AppBarStateChangeListener;

import app.common.AppPreferences;

import app.weather.ui.AqiMapTabClickListener;
import app.weather.ui.DelayedActionRunnable;

import app.common.DensityUtils;

/**
 * Base screen for the hourly forecast: a tab strip of hours above a pager,
 * with the header fading and shifting while the app bar collapses.
 */
public abstract class ActivityWeatherHourlyBase<T extends ActivityWeatherHourlyBaseBinding>
        extends BaseActivity<T> {

    public static final int INITIAL_INDEX = 0;
    /**
     * Spacing in dp, turned into pixels for the indicator painter. The painter raises each
     * indicator's bottom edge by that amount plus 5 px.
     */
    private static final int VOLATILE_SPACING_DP = 18;
    /**
     * Delay in milliseconds before the handler posted at the end of initViews runs its
     * DelayedActionRunnable.
     */
    private static final int SCROLL_HINT_DELAY_MS = 600;

    public boolean expanded;
    public int currentTab = 0;
    public int pendingTab = -1;

    /**
     * Last offset passed to the app bar listener. Items and header texts shift by its absolute
     * value, while item dates take the raw value.
     */
    public int verticalOffset;
    /**
     * Alpha taken from the last offset: 0.85 minus the collapsed fraction of the scroll range,
     * never below 0.
     */
    public float fadeAlpha;
    /**
     * True only while the app bar listener reports COLLAPSED. It decides whether item temperature
     * text is visible.
     */
    public boolean tempTextVisible;
    public int selectedIndex;
    public int todayLastPosition = -1;

    public HourlyForecastAdapter tabAdapter;
    public HourlyPageAdapter pagerAdapter;

    /**
     * Created once per activity and registered with the app bar in initData.
     */
    public final AppBarStateChangeListener appBarListener = new AppBarOffsetListener();

    public abstract void changeUi();
    public abstract void E();
    public abstract void A();
    public abstract void D();
    public abstract void C();
    public abstract void F();
    public abstract int B();

    /** Hook run on the UI thread just before the hourly lists get new data; the hourly screen adds nothing. */
    public void initDisplay() {
    }

    /**
     * Runs in a fixed order that subclasses cannot change: changeUi, the title, then E, A, D and
     * C, all before any adapter exists. F is deferred. The value from B() is the single colour for
     * the indicator paint, the divider, the date background and the tab adapter.
     */
    @Override
    public final void initViews() {
        changeUi();
        viewBinding.titleView.tvTitle.setText(getString(R.string.hourly));
        E();
        A();
        D();
        C();

        // The pager must have its adapter before the list is linked to the pager further down.
        HourlyPageAdapter pageAdapter = new HourlyPageAdapter(this, true, 0, true, 0);
        pagerAdapter = pageAdapter;
        viewBinding.hourlyPager.setAdapter(pageAdapter);
        viewBinding.hourlyPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // Anti-aliased, with round joins and caps. This paint goes to the indicator painter added
        // below.
        Paint decorationPaint = new Paint();
        decorationPaint.setAntiAlias(true);
        decorationPaint.setStrokeJoin(Paint.Join.ROUND);
        decorationPaint.setStrokeCap(Paint.Cap.ROUND);
        decorationPaint.setColor(B());

        viewBinding.dividerView.setBackgroundColor(B());
        Drawable bgDrawable = viewBinding.dateTv.getBackground();
        // The date view may have no background. SRC_IN recolours the drawable's drawn pixels with
        // B() and keeps its shape.
        if (bgDrawable != null) {
            bgDrawable.setColorFilter(new PorterDuffColorFilter(B(), PorterDuff.Mode.SRC_IN));
            bgDrawable.setAlpha(255);
        }

        int textColor = B();
        tabAdapter = new HourlyForecastAdapter(this, textColor);
        viewBinding.hourlyRv.setupViewPager(viewBinding.hourlyPager);
        viewBinding.hourlyRv.setTabAdapter(tabAdapter);
        viewBinding.hourlyRv.setupAppBarLayout(viewBinding.appBar);

        // Mirrors the back arrow for right-to-left layouts.
        if (isRtl) {
            viewBinding.titleView.btnBack.setRotation(180F);
        }

        // Posted so F runs on the UI thread after initViews returns, once the view is attached.
        viewBinding.tempTv.post(() -> F());

        // Example: 18 dp at density 3 is 54 px, so each indicator's bottom rises 59 px.
        int decorationPadding = (int) DensityUtils.dpToPx((float) VOLATILE_SPACING_DP);
        viewBinding.hourlyRv.indicatorPainters.add(
                new HourlyItemDecoration(decorationPadding, decorationPaint));

        // Header height follows the chosen font scale
        float fontScale = AppPreferences.getFontScale();
        // Only exact matches of these five scales choose a height. For example, 1.3 gives 136 dp,
        // while any other value, such as 1.2, falls back to 130 dp.
        if (fontScale == 1.45F) {
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(142F));
        } else if (fontScale == 1.3F) {
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(136F));
        } else if (fontScale == 1.15F) {
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(132F));
        } else if (fontScale == 1.0F) {
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(128F));
        } else if (fontScale == 0.85F) {
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(120F));
        } else {
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(130F));
        }

        // Handler() binds to the looper of the thread running initViews, and the runnable runs
        // there 600 ms later.
        new Handler().postDelayed(new DelayedActionRunnable(this, 3), (long) SCROLL_HINT_DELAY_MS);
    }

    /**
     * The app bar listener writes to tabAdapter, so it may only be registered after initViews has
     * created that adapter.
     */
    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(
                new AqiMapTabClickListener(this, 1));

        viewBinding.appBar.addOnOffsetChangedListener(appBarListener);

        viewBinding.hourlyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Horizontal scrolling attaches item views that missed the last app bar change.
                // Each visible child therefore gets the stored shift, fade and temperature
                // visibility again.
                for (int i = 0; i < viewBinding.hourlyRv.getChildCount(); i++) {
                    viewBinding.hourlyRv.getChildAt(i)
                            .setTranslationY((float) Math.abs(verticalOffset));

                    viewBinding.hourlyRv.getChildAt(i)
                            .findViewById(R.id.item_curve_temp)
                            .setAlpha(fadeAlpha);

                    viewBinding.hourlyRv.getChildAt(i)
                            .findViewById(R.id.item_tv_date)
                            .setTranslationY((float) verticalOffset);

                    viewBinding.hourlyRv.getChildAt(i)
                            .findViewById(R.id.item_temp_tv)
                            .setVisibility(tempTextVisible ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
    }

    // -----------------------------------------------------------------------
    // Inner appbar listener
    // -----------------------------------------------------------------------

    private class AppBarOffsetListener
            extends AppBarStateChangeListener {

        AppBarOffsetListener() {
        }

        @Override
        public final void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
            verticalOffset = offset;
            fadeAlpha = Math.max(0.85F - Math.abs(offset) / (appBarLayout.getTotalScrollRange() * 1.0F), 0.0F);
            // On EXPANDED, the item curves and header texts go to full alpha and the dates return
            // to 0. The loop below then applies fadeAlpha and the offset to every child.
            if (state == State.EXPANDED) {
                expanded = true;
                tempTextVisible = false;
                for (int i = 0; i < viewBinding.hourlyRv.getChildCount(); i++) {
                    viewBinding.hourlyRv.getChildAt(i)
                            .findViewById(R.id.item_curve_temp)
                            .setAlpha(1.0F);
                    viewBinding.hourlyRv.getChildAt(i)
                            .findViewById(R.id.item_tv_date)
                            .setTranslationY(0.0F);
                }
                viewBinding.tempTv.setAlpha(1.0F);
                viewBinding.feelLikeTempTv.setAlpha(1.0F);
            } else {
                expanded = false;
                // Intermediate states hide the temperature text; only COLLAPSED shows it.
                tempTextVisible = state == State.COLLAPSED;
            }

            // The adapter's overlay flag follows the expanded state on every offset change.
            tabAdapter.overlayEnabled = expanded;
            if (tabAdapter.overLayShow) {
                // Moves the list one pixel horizontally while the adapter reports its overlay as
                // shown. A real scroll also reaches scroll listeners such as the one added in
                // initData.
                viewBinding.hourlyRv.scrollBy(1, 0);
            }

            for (int i = 0; i < viewBinding.hourlyRv.getChildCount(); i++) {
                // Each item moves by the absolute offset, while its date moves by the raw offset.
                // With an offset of -40, the item shifts +40 and the date -40, so the date stays
                // where it was on screen.
                viewBinding.hourlyRv.getChildAt(i)
                        .setTranslationY(Math.abs(offset));
                viewBinding.hourlyRv.getChildAt(i)
                        .findViewById(R.id.item_curve_temp)
                        .setAlpha(fadeAlpha);
                viewBinding.hourlyRv.getChildAt(i)
                        .findViewById(R.id.item_tv_date)
                        .setTranslationY(offset);
                viewBinding.hourlyRv.getChildAt(i)
                        .findViewById(R.id.item_temp_tv)
                        .setVisibility(state == State.COLLAPSED ? View.VISIBLE : View.INVISIBLE);
            }

            // The header temperature texts take the same downward shift and fade as the items.
            viewBinding.tempTv.setTranslationY(Math.abs(offset));
            viewBinding.feelLikeTempTv.setTranslationY(Math.abs(offset));
            viewBinding.tempTv.setAlpha(fadeAlpha);
            viewBinding.feelLikeTempTv.setAlpha(fadeAlpha);
        }
    }
}
