/*
 * Shows one city's air quality: an arc gauge, a description and content text, and six pollutant
 * rows. Calling setCityId, or attaching to a window while autoRefresh is true, runs
 * refreshAqiData. That method reads data for cityId from PluginBridge.provider and fills every
 * view, or falls back to showLoading when there is no city or no data. While attached,
 * dataListener is registered with ListenerRegistry and reloads only when the notified id equals
 * cityId. The last data read is kept in airQualityData for getUiAqiValue.
 */
package com.fenvaro.air.ui;

import app.weather.ui.AqiDetailClickListener;

import model.AirQualityData;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.widget.GradualAqiArcView;

import app.listeners.IntListener;
import app.listeners.ListenerRegistry;

import model.CityAirItem;

import app.weather.plugin.PluginBridge;

import airutil.AirUtils;

public class AqiDetailHolder extends FrameLayout {

    //loading view
    public View loadingView;

    //main
    public ViewGroup contentLayout;
    public View infoIcon;
    public AppCompatTextView descText;
    public AppCompatTextView contentText;
    public GradualAqiArcView arcView;
    public ProgressBar progressBar;
    public LinearLayout itemsLayout;

    /**
     * -1 means no city is chosen; refreshAqiData then shows only the loading state.
     */
    public int cityId = -1;
    public AirQualityData airQualityData;
    /**
     * When true, each attach to a window reloads data before the listener is registered.
     */
    public boolean autoRefresh = true;

    /**
     * Refreshes at once, so the view matches the new city before any notification arrives.
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
        refreshAqiData();
    }

    public AqiDetailHolder(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_aqi_detail, this, false);
        this.addView(layout);

        loadingView = layout.findViewById(R.id.holder_aqi_loading_view);

        contentLayout = layout.findViewById(R.id.holder_aqi_layout);
        // Keeps this group's layout transition from also animating its parents when its children
        // change.
        contentLayout.getLayoutTransition().setAnimateParentHierarchy(false);
        infoIcon = layout.findViewById(R.id.holder_aqi_info_iv);
        descText = layout.findViewById(R.id.holder_aqi_desc_tv);
        contentText = layout.findViewById(R.id.holder_aqi_content_tv);
        arcView = layout.findViewById(R.id.holder_aqi_arc_view);
        progressBar = layout.findViewById(R.id.holder_aqi_progress_bar);
        itemsLayout = layout.findViewById(R.id.holder_aqi_elements_rv);

        // -1 is the same gauge value showLoading uses when there is no data.
        arcView.animateToValue(-1, 1200L);
        showEmptyItems();
    }

    /**
     * Inflates one row, attaches it, then binds it. A negative value means missing: the row shows
     * "--" and cannot be clicked. A value of 35 shows "35" and gets a click listener built from
     * this holder and the item.
     */
    public final void addAqiItem(LinearLayout linearLayout, CityAirItem cityAirItem) {
        View itemView = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.layout_aqi_dash_item_style_line, linearLayout, false);
        linearLayout.addView(itemView);
        View imgIcon = itemView.findViewById(R.id.item_dash);
        TextView name = itemView.findViewById(R.id.item_name);
        TextView value = itemView.findViewById(R.id.item_value);

        imgIcon.setBackgroundResource(AirUtils.getDashBackgroundRes(cityAirItem.value, cityAirItem.index));
        name.setText(cityAirItem.name);
        if (cityAirItem.value >= 0) {
            value.setText(String.valueOf(cityAirItem.value));
            itemView.setEnabled(true);
            itemView.setClickable(true);
            itemView.setOnClickListener(new AqiDetailClickListener(this, cityAirItem));
        } else {
            value.setText("--");
            itemView.setEnabled(false);
            itemView.setClickable(false);
        }
    }

    /**
     * Six rows with value -1, so each shows "--" and is disabled. Indexes 0–5 follow the same
     * order as in refreshAqiData.
     */
    public final void showEmptyItems() {
        itemsLayout.removeAllViews();
        addAqiItem(itemsLayout, new CityAirItem("PM2.5", -1, 0));
        addAqiItem(itemsLayout, new CityAirItem("PM10", -1, 1));
        addAqiItem(itemsLayout, new CityAirItem("SO2", -1, 2));
        addAqiItem(itemsLayout, new CityAirItem("NO2", -1, 3));
        addAqiItem(itemsLayout, new CityAirItem("O3", -1, 4));
        addAqiItem(itemsLayout, new CityAirItem("CO", -1, 5));

        itemsLayout.setVisibility(VISIBLE);
    }

    private final static int DEFAULT_VALUE = 0;

    public final void refreshAqiData() {
        if (cityId == -1) {
            showLoading();
            return;
        }
        // A null result clears airQualityData, so getUiAqiValue will query the provider again.
        AirQualityData qualityData = PluginBridge.provider.getAirQualityData(cityId);
        if (qualityData == null) {
            airQualityData = null;
            showLoading();
            return;
        }
        airQualityData = qualityData;
        //main
        progressBar.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        // The AQI is truncated to int for every lookup; for example, 87.9 becomes 87.
        String desc = getResources().getString(AirUtils.getAqiDescRes( (int) qualityData.aqi, DEFAULT_VALUE));
        descText.setText(desc);
        String content = getResources().getString(AirUtils.getAqiContentRes((int) qualityData.aqi));
        contentText.setText(content);
        arcView.setValuesWithoutAnim( (int) qualityData.aqi);
        //items
        itemsLayout.removeAllViews();
        addAqiItem(itemsLayout, new CityAirItem("PM2.5",  (int) qualityData.pm25, 0));
        addAqiItem(itemsLayout, new CityAirItem("PM10",  (int) qualityData.pm10, 1));
        addAqiItem(itemsLayout, new CityAirItem("SO2",  (int) qualityData.so2, 2));
        addAqiItem(itemsLayout, new CityAirItem("NO2",  (int) qualityData.no2, 3));
        addAqiItem(itemsLayout, new CityAirItem("O3",  (int) qualityData.o3, 4));
        addAqiItem(itemsLayout, new CityAirItem("CO",  (int) qualityData.co, 5));
        itemsLayout.setVisibility(VISIBLE);
    }

    /**
     * Resets the gauge and texts, shows both loading views, and replaces the rows with
     * placeholders.
     */
    public final void showLoading() {
        arcView.setValuesWithoutAnim(-1);
        descText.setText("");
        contentText.setText("");
        //progressbar
        progressBar.setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
        //items
        showEmptyItems();
    }

    /**
     * Queries the provider lazily when no data is cached, even if cityId is still -1. Returns -1
     * when nothing is found.
     */
    public int getUiAqiValue() {
        if (airQualityData == null) {
            airQualityData = PluginBridge.provider.getAirQualityData(cityId);
        }
        if (airQualityData != null) {
            return (int) airQualityData.aqi;
        }
        return -1;
    }

    /**
     * Notifications for other city ids are ignored.
     */
    public final IntListener dataListener = new IntListener() {
        @Override
        public final void onSecondValue(int id) {
            if (cityId != id) {
                return;
            }
            refreshAqiData();
        }
    };

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoRefresh) refreshAqiData();
        // Data is refreshed before registering, so the view is current before the first
        // notification.
        ListenerRegistry.addListener(dataListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the registry from refreshing a view that is off screen.
        ListenerRegistry.removeListener(dataListener);
    }
}
