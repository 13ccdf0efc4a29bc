/*
 * Shows the daily forecasts of three weather sources side by side, each in its own card with a
 * list, a radio button and a description text, all keyed by source ids 2 (wwo), 3 (wb) and 4 (ow).
 * The host activity supplies the adapters, list orientation, card color, selected source and city
 * data. onCreateView builds the lists, and onViewCreated wires scrolling and calls
 * showPreviewData, which passes each source's dailies through the activity into its adapter. The
 * scroll listeners keep all lists at the same offset, and handleFailedState either asks the
 * activity to reload or clicks the given root.
 */
package com.fenvaro.weather.base.ui.datasource;

import model.DailyForecast;
import model.WeatherResult;

import android.content.Context;
import android.os.Bundle;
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

import com.fenvaro.weather.base.databinding.FragmentDatasourceDailyDetailBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.tree.CityEntry;
import app.weather.ui.ActionClickListener;
import app.weather.ui.SwitchClickListener;
import app.weather.ui.ToggleClickListener;
import app.weather.ui.ViewClickDispatcher;
import app.weather.ui.WeatherClickRouterC;
import app.weather.ui.WeatherClickRouterD;
import listener.MultiActionClickListener;
import app.weather.ui2.SwitchableObserver;
import app.weather.ui2.TaskDispatcher;
import moonphase.handlers.CallbackDispatcher;
import moonphase.handlers.DispatchingClickListener;
import observers.RadioClickDispatcher;

public class DatasourceDailyDetailFragment extends Fragment {

    public View rootView;
    /**
     * Set in onAttach and read by the view-building, binding and failure methods, so it must exist
     * before onCreateView runs.
     */
    public ActivitySwitchDatasourceDetailBase<?> activity;
    public FragmentDatasourceDailyDetailBinding binding;
    /**
     * Both formats are created in onCreateView, and showPreviewData sets them to the city's time
     * zone each time it runs.
     */
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat timeFormat;
    /**
     * Each of these adapters is obtained from the activity under its source id, and bind*Data
     * later hands the same adapter back to the activity to fill.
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
        rootView = inflater.inflate(R.layout.fragment_datasource_daily_detail, container, false);
        binding = FragmentDatasourceDailyDetailBinding.bind(rootView);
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
        // Source ids 2, 3 and 4 select the wwo, wb and ow adapters. The same ids are used to look
        // up results and set checked states, so all of these must stay in step. Each adapter gets
        // its own observer built around this fragment.
        wwoAdapter = activity.getDailiesAdapter(2, new SwitchableObserver(this, 3));
        binding.wwoList.setLayoutManager(new LinearLayoutManager(getContext(), activity.getDailiesOrientation(), false));
        binding.wwoList.setAdapter(wwoAdapter);
        wbAdapter = activity.getDailiesAdapter(3, new TaskDispatcher(this, 2));
        binding.wbList.setLayoutManager(new LinearLayoutManager(getContext(), activity.getDailiesOrientation(), false));
        binding.wbList.setAdapter(wbAdapter);
        owAdapter = activity.getDailiesAdapter(4, new CallbackDispatcher(this, 4));
        binding.owList.setLayoutManager(new LinearLayoutManager(getContext(), activity.getDailiesOrientation(), false));
        binding.owList.setAdapter(owAdapter);
        // This runs last, once the binding exists, so the radio button of the activity's current
        // source starts checked.
        selectDataSource(activity.currentDataSource);
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.wwoDescTv.setOnClickListener(new SwitchClickListener(this, 5));
        binding.wbDescTv.setOnClickListener(new DispatchingClickListener(this, 6));
        binding.owDescTv.setOnClickListener(new ViewClickDispatcher(this, 6));
        // The listener fields are already built, because field initializers run at construction.
        // The listeners are attached only after all three adapters are set.
        binding.wwoList.addOnScrollListener(wwoScrollListener);
        binding.wbList.addOnScrollListener(wbScrollListener);
        binding.owList.addOnScrollListener(owScrollListener);
        showPreviewData();
    }

    public final void showPreviewData() {
        // If the binding was cleared, it is rebuilt from the kept root view; with neither, there
        // is nothing to fill.
        if (binding == null && rootView != null) binding = FragmentDatasourceDailyDetailBinding.bind(rootView);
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
        // example, results only for ids 2 and 4 refill the wwo and ow lists and leave wb alone.
        WeatherResult result = weatherResults.get(2);
        if (result != null) bindWwoData(result);
        result = weatherResults.get(3);
        if (result != null) bindWbData(result);
        result = weatherResults.get(4);
        if (result != null) bindOwData(result);

        // These handlers are set on every run; because setOnClickListener replaces the previous
        // handler, repeated calls do not stack listeners.
        binding.wwoLayout.setOnClickListener(new MultiActionClickListener(this, 6));
        binding.wbLayout.setOnClickListener(new WeatherClickRouterD(this, 3));
        binding.owLayout.setOnClickListener(new ToggleClickListener(this, 5));
        binding.wwoRb.setOnClickListener(new ActionClickListener(this, 4));
        binding.wbRb.setOnClickListener(new RadioClickDispatcher(this, 3));
        binding.owRb.setOnClickListener(new WeatherClickRouterC(this, 6));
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
     * This applies the same mirroring, started from the wb list. For example, dragging wb by dx=40
     * scrolls wwo and ow by 40 each while their listeners are off, so neither one scrolls wb back.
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
        // The failure flag is cleared first, so handleFailedState stops treating this source as
        // failed once it has data.
        activity.isFailedWWO = false;
        binding.wwoDescTv.setVisibility(View.GONE);
        // getDailies receives the activity's limitDailies, and the activity then fills the wwo
        // adapter under source id 2.
        ArrayList<DailyForecast> dailyForecasts = result.getDailies(activity.limitDailies);
        activity.setDailiesData(2, wwoAdapter, dailyForecasts);
    }

    public final void bindWbData(@NonNull WeatherResult result) {
        // Same flow for wb: the flag is cleared, the text is hidden, and the adapter is filled
        // under id 3.
        activity.isFailedWB = false;
        binding.wbDescTv.setVisibility(View.GONE);
        ArrayList<DailyForecast> dailyForecasts = result.getDailies(activity.limitDailies);
        activity.setDailiesData(3, wbAdapter, dailyForecasts);
    }

    public final void bindOwData(@NonNull WeatherResult result) {
        // Same flow for ow, filled under id 4.
        activity.isFailedOW = false;
        binding.owDescTv.setVisibility(View.GONE);
        ArrayList<DailyForecast> dailyForecasts = result.getDailies(activity.limitDailies);
        activity.setDailiesData(4, owAdapter, dailyForecasts);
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
     * handler fired through callOnClick. For example, with only wb failed, just wbDescTv changes
     * and actionRequestData runs.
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
