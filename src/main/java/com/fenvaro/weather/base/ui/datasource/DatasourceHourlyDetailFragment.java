/*
 * Shows the hourly forecasts of three weather sources side by side, keyed by source ids 2 (wwo), 3
 * (wb) and 4 (ow), each with a card, a list, a radio button and a description text. onCreateView
 * asks the host activity for an hourly adapter: if it offers none, all three lists use horizontal
 * HourliesPreviewAdapter instances; otherwise they use the activity's adapters and orientation.
 * showPreviewData, run from onViewCreated, sends each source's hourlies either to a runnable on
 * the shared scheduled executor (for preview adapters) or to the activity's setHourliesData.
 * Scroll listeners keep the three lists aligned, and handleFailedState either asks the activity to
 * reload or clicks the given root.
 */
package com.fenvaro.weather.base.ui.datasource;

import model.HourlyWeather;
import model.WeatherResult;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.FragmentDatasourceHourlyDetailBinding;

import tasks.HourlyListRunnable;
import app.weather.tasks.MultiTaskRunnable;
import app.weather.tasks.ListRunnable;

import app.ui.listeners.DatasourceChangeObserver;
import app.ui.listeners.ActivityDataObserver;
import app.ui.listeners.LocationStateObserver;

import app.weather.ui.WindowClickListener;
import app.weather.ui.DataSourceClickListener;
import app.weather.ui.ActivityClickListener;
import app.weather.ui.DialogClickListener;
import app.weather.ui.SecondaryClickDispatcher;
import app.weather.ui.TipsToggleClickListener;
import app.weather.ui.AqiMapTabClickListener;
import app.weather.ui.AqiMapTabSecondClickListener;

import app.weather.ui2.ClickHandler;
import app.weather.ui2.MarsWeatherObserver;
import app.weather.ui2.MultiCallback;

import datasource.BackgroundObserver;
import datasource.SourceHelper;

import app.common.AppExecutors;

import app.tree.CityEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DatasourceHourlyDetailFragment extends Fragment {

    /**
     * Set in onAttach and read by the view-building, binding and failure methods, so it must exist
     * before onCreateView runs.
     */
    public ActivitySwitchDatasourceDetailBase<?> activity;
    public FragmentDatasourceHourlyDetailBinding binding;
    public View rootView;
    public static final int defaultIndex = 0;
    /**
     * Both formats are created in onCreateView, and showPreviewData sets them to the city's time
     * zone each time it runs.
     */
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat timeFormat;
    /**
     * A single check in onCreateView picks the branch, so either all three adapters are
     * HourliesPreviewAdapter instances or all three come from the activity. bind*Data branches on
     * this type.
     */
    public RecyclerView.Adapter<?> wwoAdapter;
    public RecyclerView.Adapter<?> wbAdapter;
    public RecyclerView.Adapter<?> owAdapter;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an
        // ActivitySwitchDatasourceDetailBase, so this fragment can only live in that activity
        // type.
        activity = (ActivitySwitchDatasourceDetailBase<?>) context;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached, because onCreateView must return it for the
        // fragment manager to add; the binding then resolves the named child views.
        rootView = inflater.inflate(R.layout.fragment_datasource_hourly_detail, container, false);
        binding = FragmentDatasourceHourlyDetailBinding.bind(rootView);
        dateFormat = com.bumptech.glide.manager.i_2.u();
        timeFormat = com.bumptech.glide.manager.i_2.z();
        // Each card title is the localized source label followed by a fixed service name.
        String s = getString(R.string.Accu_Source_Colon_SourceName) + " World Weather Online";
        binding.worldWeatherOnline.setText(s);
        s = getString(R.string.Accu_Source_Colon_SourceName) + " Weather Bit";
        binding.weatherBit.setText(s);
        s = getString(R.string.Accu_Source_Colon_SourceName) + " Open Weather";
        binding.openWeather.setText(s);
        binding.wwoCard.setCardBackgroundColor(activity.cardBackgroundColor);
        binding.wbCard.setCardBackgroundColor(activity.cardBackgroundColor);
        binding.owCard.setCardBackgroundColor(activity.cardBackgroundColor);
        // Without an adapter from the activity, fall back to the horizontal preview adapters.
        if (activity.getHourliesAdapter(2, SourceHelper.instance) == null) {
            // The check queries only source 2, and the adapter it returns is used just for the
            // test. Sources 3 and 4 follow the same branch. These fallback lists are always
            // horizontal, whatever getHourliesOrientation would return.
            wwoAdapter = new HourliesPreviewAdapter(new ActivityDataObserver(this, 2));
            binding.wwoList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.wwoList.setAdapter(wwoAdapter);
            wbAdapter = new HourliesPreviewAdapter(new MarsWeatherObserver(this));
            binding.wbList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.wbList.setAdapter(wbAdapter);
            owAdapter = new HourliesPreviewAdapter(new BackgroundObserver(this));
            binding.owList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.owList.setAdapter(owAdapter);
        } else {
            // In this branch, each source asks the activity for its own adapter, with its own
            // observer, and uses the activity's orientation.
            wwoAdapter = activity.getHourliesAdapter(2, new DatasourceChangeObserver(this, 2));
            binding.wwoList.setLayoutManager(new LinearLayoutManager(getContext(), activity.getHourliesOrientation(), false));
            binding.wwoList.setAdapter(wwoAdapter);
            wbAdapter = activity.getHourliesAdapter(3, new MultiCallback(this, 3));
            binding.wbList.setLayoutManager(new LinearLayoutManager(getContext(), activity.getHourliesOrientation(), false));
            binding.wbList.setAdapter(wbAdapter);
            owAdapter = activity.getHourliesAdapter(4, new LocationStateObserver(this, 2));
            binding.owList.setLayoutManager(new LinearLayoutManager(getContext(), activity.getHourliesOrientation(), false));
            binding.owList.setAdapter(owAdapter);
        }
        // This runs last, once the binding exists, so the radio button of the activity's current
        // source starts checked.
        selectDataSource(activity.currentDataSource);
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.wwoDescTv.setOnClickListener(new WindowClickListener(this, 4));
        binding.wbDescTv.setOnClickListener(new AqiMapTabClickListener(this, 4));
        binding.owDescTv.setOnClickListener(new AqiMapTabSecondClickListener(this, 3));
        // The listener fields are already built, because field initializers run at construction.
        // The listeners are attached only after all three adapters are set.
        binding.wwoList.addOnScrollListener(wwoScrollListener);
        binding.wbList.addOnScrollListener(wbScrollListener);
        binding.owList.addOnScrollListener(owScrollListener);
        // This fills the lists as soon as the view exists; because the method is public, it can
        // also be called again to refresh them.
        showPreviewData();
    }

    public final void showPreviewData() {
        Log.d("FragmentDatasourceHourl", "showPreviewData: ");
        // If the binding was cleared, it is rebuilt from the kept root view; with neither, there
        // is nothing to fill.
        if (binding == null && rootView != null) binding = FragmentDatasourceHourlyDetailBinding.bind(rootView);
        if (binding == null) return;
        CityEntry weatherData = activity.weatherData;
        // Without city data, the lists stay as they are and the layout and radio click handlers
        // are not set on this run.
        if (weatherData == null) return;
        // Both formats take the city's time zone before any list is filled, so values formatted
        // with them use the city's local time rather than the device's.
        timeFormat.setTimeZone(weatherData.cityInfo.timeZone);
        dateFormat.setTimeZone(activity.weatherData.cityInfo.timeZone);
        SparseArray<WeatherResult> weatherResults = activity.weatherData.getSourceResults();
        // A source with no result keeps its previous list and its description text untouched. For
        // example, results only for ids 3 and 4 refill wb and ow and leave the wwo list alone.
        WeatherResult result = weatherResults.get(2);
        if (result != null) bindWwoData(result);
        result = weatherResults.get(3);
        if (result != null) bindWbData(result);
        result = weatherResults.get(4);
        if (result != null) bindOwData(result);

        // These handlers are set on every run; because setOnClickListener replaces the previous
        // handler, repeated calls do not stack listeners.
        binding.wwoLayout.setOnClickListener(new ClickHandler(this, 3));
        binding.wbLayout.setOnClickListener(new TipsToggleClickListener(this, 3));
        binding.owLayout.setOnClickListener(new DataSourceClickListener(this, 3));
        binding.wwoRb.setOnClickListener(new ActivityClickListener(this, 4));
        binding.wbRb.setOnClickListener(new DialogClickListener(this, 6));
        binding.owRb.setOnClickListener(new SecondaryClickDispatcher(this, 5));
    }

    /**
     * Each inner listener reads binding only when a scroll arrives, and that can happen only after
     * onViewCreated has attached them.
     */
    public final WwoScrollListener wwoScrollListener = new WwoScrollListener();
    public final WbScrollListener wbScrollListener = new WbScrollListener();
    public final OwScrollListener owScrollListener = new OwScrollListener();

    // Mirrors the scroll onto the other two lists, detaching their listeners meanwhile so they don't echo it back.
    private class WwoScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            binding.wbList.removeOnScrollListener(wbScrollListener);
            binding.owList.removeOnScrollListener(owScrollListener);
            binding.wbList.scrollBy(dx, dy);
            binding.owList.scrollBy(dx, dy);
            binding.wbList.addOnScrollListener(wbScrollListener);
            binding.owList.addOnScrollListener(owScrollListener);
        }
    }

    /**
     * This applies the same mirroring, started from the wb list. For example, dragging wb by
     * dx=-25 scrolls wwo and ow by -25 each while their listeners are off, so neither one scrolls
     * wb back.
     */
    private class WbScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            binding.wwoList.removeOnScrollListener(wwoScrollListener);
            binding.owList.removeOnScrollListener(owScrollListener);
            binding.wwoList.scrollBy(dx, dy);
            binding.owList.scrollBy(dx, dy);
            binding.wwoList.addOnScrollListener(wwoScrollListener);
            binding.owList.addOnScrollListener(owScrollListener);
        }
    }

    /**
     * This applies the same mirroring, started from the ow list onto wwo and wb.
     */
    private class OwScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            binding.wwoList.removeOnScrollListener(wwoScrollListener);
            binding.wbList.removeOnScrollListener(wbScrollListener);
            binding.wwoList.scrollBy(dx, dy);
            binding.wbList.scrollBy(dx, dy);
            binding.wwoList.addOnScrollListener(wwoScrollListener);
            binding.wbList.addOnScrollListener(wbScrollListener);
        }
    }

    public final void bindWwoData(@NonNull WeatherResult result) {
        // The failure flag is cleared and the description is hidden before any filling starts, so
        // the card shows no failure text even while a preview fill is still queued.
        activity.isFailedWWO = false;
        binding.wwoDescTv.setVisibility(View.GONE);
        // getHourlies receives the activity's limitHourlies; the resulting list is passed on
        // unchanged to whichever path fills the adapter.
        ArrayList<HourlyWeather> hourlyWeathers = result.getHourlies(activity.limitHourlies);
        // Preview adapters are not filled here. The list goes to a runnable on AppExecutors'
        // scheduledExecutor together with this fragment, so bindWwoData returns before it is
        // shown. Activity adapters are filled at once under source id 2.
        if (wwoAdapter instanceof HourliesPreviewAdapter) {
            AppExecutors.getInstance().scheduledExecutor.execute(new ListRunnable(this, hourlyWeathers, 1));
        } else {
            activity.setHourliesData(2, wwoAdapter, hourlyWeathers);
        }
    }

    public final void bindWbData(@NonNull WeatherResult result) {
        activity.isFailedWB = false;
        binding.wbDescTv.setVisibility(View.GONE);
        ArrayList<HourlyWeather> hourlyWeathers = result.getHourlies(activity.limitHourlies);
        // Same split for wb: a preview adapter gets a queued runnable, and otherwise the activity
        // fills the adapter under id 3.
        if (wbAdapter instanceof HourliesPreviewAdapter) {
            AppExecutors.getInstance().scheduledExecutor.execute(new MultiTaskRunnable(this, hourlyWeathers, 2));
        } else {
            activity.setHourliesData(3, wbAdapter, hourlyWeathers);
        }
    }

    public final void bindOwData(@NonNull WeatherResult result) {
        activity.isFailedOW = false;
        binding.owDescTv.setVisibility(View.GONE);
        ArrayList<HourlyWeather> hourlyWeathers = result.getHourlies(activity.limitHourlies);
        // Same split for ow: a preview adapter gets a queued runnable, and otherwise the activity
        // fills the adapter under id 4.
        if (owAdapter instanceof HourliesPreviewAdapter) {
            AppExecutors.getInstance().scheduledExecutor.execute(new HourlyListRunnable(this, hourlyWeathers, 2));
        } else {
            activity.setHourliesData(4, owAdapter, hourlyWeathers);
        }
    }

    /**
     * This checks the button for the given id and clears the other two. An id other than 2, 3 or 4
     * leaves all three unchanged, and a call before onCreateView returns at once.
     */
    public final void selectDataSource(int dataSourceId) {
        if (binding == null) return;
        if (dataSourceId == 2) {
            binding.wwoRb.setChecked(true);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(false);
        } else if (dataSourceId == 3) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(true);
            binding.owRb.setChecked(false);
        } else if (dataSourceId == 4) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(true);
        }
    }

    /**
     * Each failed source shows the loading string in its description text. If any source is
     * flagged, the activity requests data once; only when none is flagged is the root's click
     * handler fired through callOnClick. For example, with wwo and ow failed, both of their texts
     * change and actionRequestData runs once.
     */
    public final void handleFailedState(@NonNull ViewGroup root) {
        if (activity.isFailedWWO){
            String text;
            text = getString(R.string.loading);
            binding.wwoDescTv.setText(text);
        }
        if (activity.isFailedWB){
            String text;
            text = getString(R.string.loading);
            binding.wbDescTv.setText(text);
        }
        if (activity.isFailedOW){
            String text;
            text = getString(R.string.loading);
            binding.owDescTv.setText(text);
        }
        if (activity.isFailedWWO || activity.isFailedWB || activity.isFailedOW) activity.actionRequestData();
        else root.callOnClick();
    }

}
