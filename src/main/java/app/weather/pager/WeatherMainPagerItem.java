/*
 * One page of the main weather pager. In mode 0 it shows a city's weather in a pull-to-refresh
 * recycler, and in mode 1 a native ad. A pull calls refresh, which resolves the page's city and
 * reads its pending update bits; it then registers CityUpdateListener on that city and requests an
 * update. The listener rebinds adapter positions for each reported bit and ends the pull through
 * finishRefresh. The single SkyData in background is reloaded in place for each city and handed
 * both to the adapter and to the activity for the page background.
 */
package app.weather.pager;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.ads3.InterstitialAdsCallback;
import app.apod.SkyData;
import app.common.AppPreferences;
import app.support.ActionRunnable;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.weather.dialog.LoadingDialog;
import app.weather.main.MainWeatherAdapter;
import app.weather.notify.WeatherNotificationManager;
import app.weather.tasks.ClickRunnable;
import app.weather.tasks.LaunchRunnable;
import app.weather.ui.RouterClickListener;

import model.CityData;

import com.bumptech.glide.manager.i_2;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.app06.base.databinding.LayoutWeatherMainPagerItemBinding;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.shadow.core.runtime.ShadowActivity;

import analytics.AnalyticsTracker;
import analytics.RefreshListener;

import ads.AdHolder;

import pagertasks.PagerRefreshTask;

import refreshimpl.AutoRefreshRunnable;

import state.MapResultData;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import notifier.ChangeNotifier;

import ui.refresh.RefreshContainer;

import widget.CacheCleaner;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;

public final class WeatherMainPagerItem implements pager.WeatherPage {
    /**
     * A weak reference does not by itself keep the activity from being collected; every use goes
     * through get().
     */
    public final WeakReference<ActivityWeatherMain> activityRef;
    public final LayoutWeatherMainPagerItemBinding binding;
    public final View itemView;
    /**
     * This page's position in the pager. refresh passes it to the activity's getSelectedCity when
     * cityId no longer resolves to a city.
     */
    public final int index;
    public int mode = 0;//0 means origin mode(show city), 1 means advertise mode
    /**
     * Created only by initRecycler, so it stays null in ad mode until setMode switches to mode 0.
     * refreshItems, notifyItemChanged and applyCity check it for null.
     */
    public MainWeatherAdapter adapter;
    /**
     * Set true by a pull-to-refresh. Cleared when refresh finds no city, or when an update
     * carrying bit 8 succeeds.
     */
    public boolean updating = false;
    /**
     * Created lazily and reloaded in place for each city, so the adapter and the activity hold the
     * same object.
     */
    public SkyData background;
    public CityUpdateListener updateListener;
    public RetryListener retryListener;
    public boolean loadMoreEnabled;
    /**
     * Id of the shown city; showCity sets it to -1 in ad mode.
     */
    public int cityId;
    /**
     * Time in ms of the last applied update. refresh does not re-apply the city within 150000 ms
     * of it.
     */
    public long lastUpdateTime;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * page.
     */
    public final Handler handler = new Handler();
    /**
     * Running sum of negated vertical scroll deltas. Its absolute value is compared with the
     * data-source banner's bottom edge.
     */
    public int scrollOffset = 0;
    /**
     * Snapshot of the settings version. A successful update with bit 8 compares against it to
     * decide whether the data-source banner shows again, then takes a new snapshot.
     */
    public int lastSettingsVersion = CityManager.getSettingsVersion();

    public WeatherMainPagerItem(ActivityWeatherMain activityWeatherMain, View itemView, int pos, int mode, boolean loadMore) {
        super();
        this.activityRef = new WeakReference<>(activityWeatherMain);
        this.itemView = itemView;
        this.index = pos;
        this.mode = mode;
        this.binding = LayoutWeatherMainPagerItemBinding.bind(itemView);
        this.loadMoreEnabled = loadMore;
        // Pro users, and pages created with load more, lose the load footer view from the refresh
        // layout.
        if (AppPreferences.isWeatherPro() || loadMore) {
            binding.weatherMainRefresh.v();
            binding.weatherMainRefresh.removeView(binding.loadFooter);
        }
        // Mode 0 builds the list and its listeners, and mode 1 shows the ad. Any other value
        // builds neither.
        if (mode == 0) {
            this.binding.pagerNativeAdView.setVisibility(View.GONE);
            this.binding.weatherMainRefresh.setVisibility(View.VISIBLE);
            this.initRecycler();
            this.initRefreshListeners();
        } else if (mode == 1) {
            this.showNativeAd();
        }
    }

    public final void finishRefresh(boolean success) {
        SmartRefreshLayout refreshLayout = this.binding.weatherMainRefresh;
        // Both steps run after 500 ms. The static layout call gets the success flag on the
        // layout's queue, and a PagerRefreshTask with argument 1 runs through this page's handler.
        refreshLayout.postDelayed(() -> SmartRefreshLayout.a(refreshLayout, success), 500);
        this.handler.postDelayed(new PagerRefreshTask(this, 1), 500L);
    }


    public final int getCurrentCityId() {
        // In ad mode the page reports -1, whatever cityId holds.
        if (this.mode == 1) {
            return -1;
        }
        return this.cityId;
    }

    @Override
    public final int getCityId() {
        return getCurrentCityId();
    }

    // Creates the background data on first use and loads it for the given city
    public final SkyData prepareBackground(int cityId) {
        if (this.background == null) {
            this.background = new SkyData();
        }
        this.background.load(cityId);
        return background;
    }

    /**
     * Runs after initRecycler on each switch into mode 0, because the scroll listener and the
     * load-more callback use the recycler and adapter set up there.
     */
    public final void initRefreshListeners() {
        LayoutWeatherMainPagerItemBinding binding = this.binding;
        // A pull shows the city again and updates what is out of date; finishRefresh ends it.
        binding.weatherMainRefresh.setOnRefreshListener(kernel -> {
            updating = true;
            refresh(true);
        });
        // On load more, the activity is told to show more and the adapter's last position rebinds
        // with the extra holders turned on. An ActionRunnable is then posted after 100 ms, and
        // every listener in AnalyticsTracker is notified.
        binding.weatherMainRefresh.q0 = new LoadMoreCallback() {
            @Override
            public final void o(RefreshContainer container) {
                Log.d("WeatherMainPagerItem", "onLoadMore: ");
                WeatherMainPagerItem.this.activityRef.get().setShowMore(true);
                MainWeatherAdapter adapter = WeatherMainPagerItem.this.adapter;
                adapter.showExtraHolders = true;
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) container;
                // The first argument is 300 minus the difference between now and the layout's P0
                // value, clamped to 0..300. A difference of 120 gives 180, and one of 400 gives 0.
                refreshLayout.f(Math.min(Math.max(0, 300 - (int) (System.currentTimeMillis() - refreshLayout.P0)), 300), true, false);
                WeatherMainPagerItem.this.handler.postDelayed(new ActionRunnable(this, 1), 100L);
                Iterator iterator = AnalyticsTracker.listeners.iterator();

                while (iterator.hasNext()) {
                    RefreshListener listener = (RefreshListener) iterator.next();
                    listener.onLoadMore();
                }

            }
        };
        binding.weatherMainRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is positive when scrolling down, so 400 px down makes the offset -400. The
                // banner hides once the absolute offset reaches its bottom, for example 400
                // against a bottom of 350. Nothing in this listener shows it again.
                WeatherMainPagerItem.this.scrollOffset -= dy;
                if (Math.abs(WeatherMainPagerItem.this.scrollOffset) >= WeatherMainPagerItem.this.binding.datasourceWantChangeLayout.getBottom()) {
                    WeatherMainPagerItem.this.binding.datasourceWantChangeLayout.setVisibility(View.GONE);
                }
            }
        });
        binding.datasourceWantChangeLayout.setOnClickListener(new RouterClickListener(this, 1));
    }


    /**
     * A fresh adapter is created on each call and its weatherData is not set here, so applyCity or
     * showCity must supply it.
     */
    public final void initRecycler() {
        RecyclerView recycler = this.binding.weatherMainRecycler;
        Context context = this.activityRef.get();
        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Keeps up to 90 off-screen item views before they go back to the shared pool.
        this.binding.weatherMainRecycler.setItemViewCacheSize(90);
        this.binding.weatherMainRecycler.setDrawingCacheEnabled(true);
        this.binding.weatherMainRecycler.setDrawingCacheQuality(1048576);
        this.adapter = new MainWeatherAdapter();
        // visible[1] is always the negation of visible[0], so exactly one of the first two holders
        // is flagged, each with even odds. visible[2] is an independent coin flip.
        boolean[] visible = new boolean[3];
        visible[0] = Math.random() > 0.5d;
        visible[1] = !visible[0];
        visible[2] = Math.random() > 0.5d;
        this.adapter.holderVisibility = visible;
        this.binding.weatherMainRecycler.setAdapter(this.adapter);
        // Extra holders start shown only for pages created with load more; the load-more callback
        // turns them on later.
        this.adapter.showExtraHolders = this.loadMoreEnabled;
        // Change animations are off so that notifyItemChanged rebinds in place instead of
        // cross-fading.
        RecyclerView.ItemAnimator animator = this.binding.weatherMainRecycler.getItemAnimator();
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }

    /**
     * Does nothing without an adapter or a city. The shared background is reloaded on the calling
     * thread, and only the adapter swap and the notifications run on the UI thread. For example,
     * refreshItems(city, 0, 4) rebinds positions 0 and 4.
     */
    public final void refreshItems(CityEntry city, int... indices) {
        if (adapter != null) {
            if (city != null) {
                SkyData background = this.prepareBackground(city.cityInfo.id);
                ((ShadowActivity) activityRef.get()).runOnUiThread(new PagerIndicesRunnable(this, background, indices));
            }
        }
    }

    /**
     * Does nothing until initRecycler has created an adapter.
     */
    public final void notifyItemChanged(int index) {
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * Reloads the shared background for the city, records its id and points the adapter at it. It
     * then rebinds every position and asks the activity to redraw the page background.
     */
    public final void applyCity(CityEntry city) {
        if (city == null) {
            return;
        }
        if (this.adapter != null) {
            SkyData background = prepareBackground(city.cityInfo.id);
            cityId = city.cityInfo.id;
            this.background = background;
            MainWeatherAdapter adapter = this.adapter;
            adapter.weatherData = background;
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            // Position 3 gets a second notification whose "REFRESH_RADAR" payload reaches that
            // holder's payload list on bind.
            adapter.notifyItemChanged(3, "REFRESH_RADAR");
            this.activityRef.get().postBackgroundChange(this.background, true, false);
        }
    }

    /**
     * Needs both a city that cityId still resolves to and a registered listener. The listener is
     * then dropped, so the next refresh creates and registers a new one.
     */
    public final void cancelUpdate() {
        CityEntry city = CityManager.getCity(this.cityId);
        if (city == null) {
            return;
        }
        CityUpdateListener listener = this.updateListener;
        if (listener == null) {
            return;
        }
        city.removeUpdateCallback(listener);
        this.updateListener = null;
    }

    public final void setMode(int mode) {
        // Only a switch from 1 to 0 rebuilds the page. Any other change just stores the value, so
        // going from 0 to 1 does not call showNativeAd and leaves the list showing.
        if (this.mode == 1 && mode == 0) {
            this.mode = 0;
            this.binding.pagerNativeAdView.setVisibility(View.GONE);
            this.binding.weatherMainRefresh.setVisibility(View.VISIBLE);
            this.initRecycler();
            this.initRefreshListeners();
        } else {
            this.mode = mode;
        }
    }

    /**
     * Works like applyCity, but also shows the content layout and detaches the native ad view,
     * which showNativeAd re-adds at index 0. In ad mode it only sets cityId to -1.
     */
    public final void showCity(int cityId) {
        if (mode == 1) {
            this.cityId = -1;
            return;
        }
        this.cityId = cityId;
        if (background == null) {
            background = new SkyData();
        }
        background.load(cityId);
        MainWeatherAdapter adapter = this.adapter;
        adapter.weatherData = background;
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        adapter.notifyItemChanged(3, "REFRESH_RADAR");
        this.activityRef.get().postBackgroundChange(background, true, false);
        this.binding.layoutWeatherContent.setVisibility(View.VISIBLE);
        ViewParent parent = this.binding.pagerNativeAdView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this.binding.pagerNativeAdView);
        }

    }

    public final void showNativeAd() {
        // The loading bar stays visible until a load succeeds. Either the callback below hides it
        // or, after one failure, PagerAdListener does.
        this.binding.pagerNativeAdBar.setVisibility(View.VISIBLE);
        this.binding.weatherMainRefresh.setVisibility(View.GONE);
        this.binding.pagerNativeAdView.setVisibility(View.VISIBLE);
        this.binding.layoutWeatherContent.setVisibility(View.GONE);
        if (this.binding.pagerNativeAdView.getParent() == null) {
            this.binding.layoutPager.addView(this.binding.pagerNativeAdView, 0);
        }

        AdsHelper helper = AdsHelper.getInstance(AbstractApplication.getApplication());
        Context context = this.activityRef.get();
        FrameLayout adView = this.binding.pagerNativeAdView;
        InterstitialAdsCallback callback = new InterstitialAdsCallback() {
            @Override
            public final void onSuccess(AdHolder result) {
                AdHolder adHolder = (AdHolder) result;
                WeatherMainPagerItem.this.binding.pagerNativeAdBar.setVisibility(View.GONE);
                Log.d("WeatherMainPagerItem", "onAdsLoaded: ");
            }

            @Override
            public final void onFailure(String error) {
                Log.d("WeatherMainPagerItem", "onAdsFailedToLoad: ");
                WeatherMainPagerItem item = WeatherMainPagerItem.this;
                AdsHelper.getInstance(AbstractApplication.getApplication()).loadNative(item.activityRef.get(), item.binding.pagerNativeAdView, "", 0, false, new PagerAdListener(item));
            }

            @Override
            public final boolean isLoaded() {
                return true;
            }

            @Override
            public final void show() {

            }

            @Override
            public final void dismiss() {

            }
        };
        // Without a fill the callback's onFailure falls back once, and the loading bar stays visible.
        helper.loadNativeWithCallback(context, adView, 306, false, callback);

    }

    /**
     * Does nothing in ad mode. With forceRefresh, as on a pull, the city is re-applied before its
     * updates are requested.
     */
    public final void refresh(boolean forceRefresh) {
        if (mode == 1) {
            return;
        }
        // If cityId no longer resolves, the activity's selected city for this page's index
        // supplies a new id. If that fails too, the refresh ends as failed.
        CityEntry city = CityManager.getCity(cityId);
        if (city == null) {
            CityData cityData = this.activityRef.get().getSelectedCity(index);
            if (cityData != null) {
                this.cityId = cityData.id;
            }
            city = CityManager.getCity(cityId);
        }
        if (city == null) {
            updating = false;
            finishRefresh(false);
            return;
        }
        if (forceRefresh) {
            applyCity(city);
        }

        // 328 is 0x148, which is bits 0x100, 0x40 and 8, each handled by
        // CityUpdateListener.onUpdateSucceed; 0x20 and 0x80 are not in this mask. A result of 0
        // means nothing is pending.
        int refreshFlags = city.getPendingUpdates(328);
        if (refreshFlags != 0) {
            // Bit 8 also posts the layout's auto-refresh after 10 ms, but only when the layout's
            // N0 state equals None and p(R) holds.
            if (!((refreshFlags & 8) == 0)) {
                SmartRefreshLayout refreshLayout = this.binding.weatherMainRefresh;
                MapResultData noneState = MapResultData.None;
                refreshLayout.s(noneState);
                int duration = refreshLayout.l;
                float rate = refreshLayout.C0 / 2.0F + 0.5F;
                int height = refreshLayout.w0;
                // rate is half the layout's C0 plus 0.5, so a C0 of 1 gives 1.0. Multiplying and
                // dividing by w0 cancels, so dragRate equals rate unless w0 is 0; then the divisor
                // becomes 1 and dragRate becomes 0.
                float dragRate = rate * height * 1.0F / (height != 0 ? height : 1);
                if (refreshLayout.N0 == noneState && refreshLayout.p(refreshLayout.R)) {
                    refreshLayout.postDelayed(new AutoRefreshRunnable(refreshLayout, dragRate, duration), 10);
                }
            }
            // One listener per page, registered on the current city. Its city field is repointed on each request.
            if (this.updateListener == null) {
                updateListener = new CityUpdateListener();
                city.addUpdateCallback(this.updateListener);
            } else if (this.updateListener.city != city) {
                // Moving the listener off the previous city means that city no longer calls back
                // into this page through it.
                this.updateListener.city.removeUpdateCallback(this.updateListener);
                city.addUpdateCallback(this.updateListener);
            }
            this.updateListener.city = city;
            // onUpdateFailed always ends the pull. onUpdateSucceed ends it only when bit 8 is
            // among the reported flags.
            city.requestUpdate(refreshFlags);
        } else {
            // 150000 ms is 2.5 minutes. A refresh 100 s after the last update skips applyCity,
            // while one after 200 s re-applies the city and restarts the clock. Either way the
            // refresh ends as successful.
            if (System.currentTimeMillis() - this.lastUpdateTime > 150000L) {
                applyCity(city);
                lastUpdateTime = System.currentTimeMillis();
            }
            finishRefresh(true);
            // The shared refreshAction dismisses the current loading dialog 1.5 s later.
            this.binding.weatherMainRefresh.postDelayed(PagerActionRunnable.refreshAction, 1500L);
        }
    }

    /**
     * The load-more listener of a page; the task it posts reaches the page through holder.
     */
    public abstract class LoadMoreCallback implements i_2 {
        public final WeatherMainPagerItem holder = WeatherMainPagerItem.this;
    }

    /**
     * Acts only when flags equal 128 exactly, so a combined value such as 128|8 triggers neither
     * runnable. Each case posts its runnable on the page's view after 100 ms.
     */
    public final class RetryListener implements CityEntry.UpdateCallback {
        public final WeatherMainPagerItem pagerItem = WeatherMainPagerItem.this;
        public CityEntry city;

        public RetryListener(CityEntry city) {
            super();
            this.city = city;
        }

        @Override
        public final void onUpdateFailed(int flags, boolean wasManual) {
            if (flags == 128) {
                WeatherMainPagerItem.this.itemView.postDelayed(new ClickRunnable(this, 2), 100);
            }
        }

        @Override
        public final void onUpdateSucceed(int flags) {
            if (flags == 128) {
                WeatherMainPagerItem.this.itemView.postDelayed(new LaunchRunnable(this, 1), 100);
            }
        }
    }


    /**
     * Registered by refresh, which sets city before each request. onUpdateSucceed reads city to
     * reload and rebind.
     */
    public final class CityUpdateListener implements CityEntry.UpdateCallback {
        public CityEntry city;

        @Override
        public final void onUpdateFailed(int flags, boolean wasManual) {
            // Any failure ends the pull as failed, whatever the flags.
            WeatherMainPagerItem.this.finishRefresh(false);
        }

        @Override
        public final void onUpdateSucceed(int flags) {
            // Bit 8 is the full update. It re-applies the city, dismisses the loading dialog after
            // 1.5 s, reschedules notifications for the notification city, redraws the background,
            // sets the banner and ends the pull.
            if ((flags & 8) != 0) {
                lastUpdateTime = System.currentTimeMillis();
                applyCity(city);
                binding.weatherMainRefresh.postDelayed(LoadingDialog::dismissCurrent, 1500L);
                // cityId is taken from the city that reported before the comparison, so the page
                // follows that city.
                if ((cityId = city.cityInfo.id) == AppPreferences.getNotifyCityId()) {
                    WeatherNotificationManager.schedulePeriodicNotify(AbstractApplication.getApplication());
                }
                int selectedCity = cityId;
                HashSet<ChangeNotifier.ChangeListener> listeners = ChangeNotifier.listeners;
                CacheCleaner.clean(selectedCity, true);
                ActivityWeatherMain host = activityRef.get();
                WeatherMainPagerItem currentPager = WeatherMainPagerItem.this;
                host.postBackgroundChange(currentPager.prepareBackground(currentPager.cityId), true, false);

                // A settings change since the last full update hides the data-source banner.
                // Otherwise a hidden banner is reset to scroll 0,0 and shown again. The snapshot
                // is then retaken, so the next update with unchanged settings shows the banner.
                if (lastSettingsVersion != CityManager.getSettingsVersion()) {
                    binding.datasourceWantChangeLayout.setVisibility(View.GONE);
                } else if (binding.datasourceWantChangeLayout.getVisibility() != View.VISIBLE) {
                    binding.datasourceWantChangeLayout.scrollTo(0, 0);
                    binding.datasourceWantChangeLayout.scrollBy(0, 0);
                    binding.datasourceWantChangeLayout.setVisibility(View.VISIBLE);
                }
                updating = false;
                lastSettingsVersion = CityManager.getSettingsVersion();
                finishRefresh(true);
            }

            // These bits are tested independently of bit 8 and of each other. 0x40 rebinds
            // positions 0 and 4, 0x20 position 0, 0x80 position 3 and 0x100 position 10. Flags
            // 0x48 run the full update and then rebind 0 and 4.
            if ((flags & 0x40) != 0) {
                refreshItems(city, 0, 4);
            }

            if ((flags & 0x20) != 0) {
                refreshItems(city, 0);
            }

            if ((flags & 0x80) != 0) {
                refreshItems(city, 3);
            }

            if ((flags & 0x100) != 0) {
                refreshItems(city, 10);
            }
        }

    }


}
