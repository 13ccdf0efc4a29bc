/*
 * Shows one city's air-quality cards (arc, dash, daily and map) in a pull-to-refresh fragment.
 * onCreateView inflates the layout, binds the holder fields, loads an ad, reads the city id, theme
 * and full-holder flag from the arguments, then calls showCity, which sets up every holder for
 * that city. A CityChangeListener is registered from onAttach until onDestroy. Through it, other
 * code can switch the shown city or end a refresh. The daily card is refilled through showDays
 * whenever fresh data for the current city arrives.
 */
package app.weather.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.ui.AqiArcDescHolder;
import com.fenvaro.air.ui.AqiArcHolder;
import com.fenvaro.air.ui.AqiDailyHolder;
import com.fenvaro.air.ui.AqiDashHolder;
import com.fenvaro.air.ui.AqiDetailHolder;
import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.air.ui.AqiSupportMapFragment;
import m3.AdCallback;
import model.AirQualityData;
import app.weather.plugin.PluginBridge;
import app.listeners.IntListener;
import app.listeners.ListenerRegistry;

public class BaseAqiMainFragment extends Fragment {
    public AqiArcHolder arcHolder;
    public View containerView, adView;
    public int cityId = -1;
    public final CityChangeListener cityChangeListener = new CityChangeListener();
    public AqiDailyHolder dailyHolder;
    public AqiDashHolder dashHolder;
    /**
     * Both come from the fragment arguments and default to false; isFullHolder switches the daily
     * and map cards to the margins set at the end of showCity.
     */
    public boolean isDark, isFullHolder;
    public SwipeRefreshLayout refreshLayout;
    public AqiMapHolder mapHolder;

    /**
     * Precondition: the holder fields and refreshLayout must already be bound, which onCreateView
     * does before its own call.
     */
    public final void showCity(int id) {
        cityId = id;
        // Without city data there is nothing to show, so the fragment asks its activity to go
        // back; any exception from that is only printed.
        if (PluginBridge.provider.getCityData(cityId) == null) {
            Log.d("BaseAqiMainFragment", "cityData is null");
            try {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Missing air data still lets the cards be set up, but the spinner is started and a
        // refresh requested; onSecondValue later stops the spinner and refills the daily card.
        if (PluginBridge.provider.getAirQualityData(cityId) == null) {
            Log.d("BaseAqiMainFragment", "airQualityData is null");
            refreshLayout.setRefreshing(true);
            PluginBridge.provider.onRefreshingData(cityId);
        }

        // 初始化 arc
        arcHolder.setCityId(cityId);
        arcHolder.setDark(isDark);

        // 初始化 dash
        dashHolder.setCityId(cityId);
        dashHolder.setDark(isDark);

        // 初始化 daily
        dailyHolder.setCityId(cityId);
        dailyHolder.setDark(isDark);
        showDays();
        if (isFullHolder) {
            View view = dailyHolder.rootLayout;
            if (view != null) {
                // The cast needs the card's parent to be a FrameLayout. With density 2.0 the
                // margin is 32 px, giving a 16 px top margin and a 32 px bottom margin.
                ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                // 16dp in pixels, falls back to 16 when the density can't be read
                float margin = 16.0F;
                try {
                    margin = Resources.getSystem().getDisplayMetrics().density * 16.0F;
                } catch (Exception e) {
                }
                int marginPx = (int) margin;
                layoutParams.setMargins(0, marginPx / 2, 0, marginPx);
                dailyHolder.rootLayout.setLayoutParams(layoutParams);
            }
        }

        // 初始化 map
        int resultCode = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());
        if (getActivity() != null && resultCode == 0) {
            AqiMapHolder holder = mapHolder;
            int holderCityId = cityId;
            boolean lightDay = PluginBridge.provider.isLightDay(holderCityId);
            // The city id and the day or night style are set on the holder before
            // updateCityCoordinates is called.
            holder.cachedCampusId = holderCityId;
            holder.useDayStyle = lightDay;
            holder.updateCityCoordinates();
            AqiMapHolder fragmentHolder = mapHolder;
            FragmentManager parentFragmentManager = getParentFragmentManager();
            // The existing map fragment is reused, so showing another city puts the same fragment
            // back into aqi_map_view instead of building a new one. commitAllowingStateLoss lets
            // the transaction commit even after state is saved, and getMapAsync reports the ready
            // map to the holder.
            if (fragmentHolder.mapFragment == null) {
                fragmentHolder.mapFragment = new AqiSupportMapFragment();
            }
            androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
            transaction.replace(R.id.aqi_map_view, fragmentHolder.mapFragment, null);
            transaction.commitAllowingStateLoss();
            fragmentHolder.mapFragment.getMapAsync(fragmentHolder);
            mapHolder.setDark(isDark);
        }
        if (isFullHolder) {
            // Full-holder mode gives the map only a 16 dp bottom margin and clears the side
            // margins; at density 3.0 that bottom margin is 48 px.
            AqiMapHolder holder = mapHolder;
            View view = holder.rootLayout;
            if (view != null) {
                ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                float margin = 16.0F;
                try {
                    margin = 16.0F * Resources.getSystem().getDisplayMetrics().density;
                } catch (Exception e) {
                }
                layoutParams.setMargins(0, 0, 0, (int) margin);
                layoutParams.setMarginEnd(0);
                layoutParams.setMarginStart(0);
                holder.rootLayout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Hands the daily card the forecast days of the city's air data; it stays empty without them.
     */
    public final void showDays() {
        AirQualityData airQualityData = PluginBridge.provider.getAirQualityData(cityId);
        dailyHolder.setDailyData(airQualityData != null ? airQualityData.daily : null);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach and removed only in onDestroy, so the listener stays active between
        // onDestroyView and onDestroy too.
        ListenerRegistry.addListener(cityChangeListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 儲存 view 組件
        View view = inflater.inflate(R.layout.fragment_aqi_main_base, container, false);
        containerView = view.findViewById(R.id.container_cities_view_id);
        refreshLayout = view.findViewById(R.id.base_aqi_refresh);
        NestedScrollView nestedScrollView = view.findViewById(R.id.base_aqi_scroll_view);
        arcHolder = view.findViewById(R.id.base_aqi_arc_holder);
        dashHolder = view.findViewById(R.id.base_aqi_dash_holder);
        dailyHolder = view.findViewById(R.id.base_aqi_daily_holder);
        mapHolder = view.findViewById(R.id.base_aqi_map_holder);
        AqiArcDescHolder arcDescHolder = view.findViewById(R.id.base_aqi_arc_dash_holder);
        AqiDetailHolder detailHolder = view.findViewById(R.id.base_aqi_detail_holder);
        FrameLayout adContainer = view.findViewById(R.id.base_aqi_large_banner_ad_view);

        // 顯示廣告
        if (PluginBridge.provider.isAqiNativeAd()) {
            PluginBridge.provider.loadAd((com.tencent.shadow.core.runtime.ShadowActivity) getActivity(), adContainer, new AdCallback(1));
        } else {
            adView = PluginBridge.provider.loadAd((com.tencent.shadow.core.runtime.ShadowActivity) getActivity(), adContainer, new AdCallback(1));
            adContainer.setVisibility(adView != null ? View.VISIBLE : View.GONE);
        }

        // 初始化 事件
        refreshLayout.setOnRefreshListener(new AqiRefreshListener(this));

        // 取得三個參數
        if (getArguments() != null) {
            // Missing keys fall back to -1 and false; this must happen before showCity, which
            // reads isDark and isFullHolder.
            cityId = getArguments().getInt("CITY_ID", -1);
            isDark = getArguments().getBoolean("IS_DARK_THEME", false);
            isFullHolder = getArguments().getBoolean("IS_FULL_HOLDER", false);
        }

        // 顯示城市資料
        showCity(cityId);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ListenerRegistry.removeListener(cityChangeListener);
    }

    @Override
    public final void onDestroyView() {
        // Only the stored non-native ad view is released, and this happens before the view
        // hierarchy is torn down.
        if (adView != null) {
            PluginBridge.provider.releaseAd(adView);
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On every resume, a visible map card re-applies its theme; a hidden or not yet bound card
        // is skipped.
        if (mapHolder != null && mapHolder.getVisibility() == View.VISIBLE) {
            mapHolder.refreshOnThemeChange();
        }
    }

    /**
     * Receives int events from ListenerRegistry: the first value names a city to show, and the
     * second names a city whose data was refreshed.
     */
    private final class CityChangeListener extends IntListener {

        @Override
        public void onFirstValue(int event) {
            // Ignoring the city already shown avoids setting up every card again and replacing the
            // map fragment.
            if (cityId == event) return;
            showCity(event);
        }

        @Override
        public void onSecondValue(int id) {
            // Ends the refresh spinner and shows the days of the refreshed city; the views are null
            // until the view is created.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
                // The spinner stops for any refreshed id, but the daily card is refilled only when
                // the id matches the current city.
                if (id == cityId) {
                    showDays();
                }
            }
        }
    }
}
