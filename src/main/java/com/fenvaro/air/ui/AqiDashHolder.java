/*
 * Shows one city's six pollutant readings as a three-column grid of dials fed by DashAdapter.
 * refresh rebuilds the adapter's list from the plugin provider's air data for cityId. It runs at
 * construction, on setCityId, and whenever the registry reports the current city while the view is
 * attached. Until both a city id and a provider exist, every reading is -1.
 */
package com.fenvaro.air.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.air.ui.DashAdapter;
import app.listeners.IntListener;
import app.listeners.ListenerRegistry;
import app.weather.plugin.PluginBridge;

import model.AirQualityData;
import model.CityAirItem;

/**
 * The pollutant dials of the air quality screen: PM2.5, PM10, SO2, NO2, O3 and CO of the city,
 * three to a row. A dial without a reading shows "--"; a dial with one opens its explanation.
 */
public class AqiDashHolder extends FrameLayout {
    public final DashAdapter dashAdapter = new DashAdapter();
    public int cityId = -1;

    /**
     * Only an id equal to the shown city triggers a rebuild; reports for other cities are ignored.
     */
    public final IntListener dataListener = new IntListener() {
        @Override
        public void onSecondValue(int id) {
            if (id == cityId) {
                refresh();
            }
        }
    };

    public AqiDashHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView list = new RecyclerView(context);
        // Three columns put the six dials in two rows.
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(dashAdapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // No city is set yet, so this fills six placeholder dials.
        refresh();
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
        refresh();
    }

    public void setDark(boolean dark) {
        // The adapter's flag is the inverse: a dark screen means light text. The full rebind
        // repaints every dial with the new colour.
        dashAdapter.darkText = !dark;
        dashAdapter.notifyDataSetChanged();
    }

    public final void refresh() {
        AirQualityData data = cityId == -1 || PluginBridge.provider == null ? null
                : PluginBridge.provider.getAirQualityData(cityId);
        // Clearing first keeps exactly six items, however often refresh runs.
        dashAdapter.items.clear();
        // The third argument is the dial's position from 0 to 5, in the same order as the daily
        // card's pollutant tabs. A value of -1 means no reading.
        dashAdapter.items.add(new CityAirItem("PM2.5", data == null ? -1 : (int) data.pm25, 0));
        dashAdapter.items.add(new CityAirItem("PM10", data == null ? -1 : (int) data.pm10, 1));
        dashAdapter.items.add(new CityAirItem("SO2", data == null ? -1 : (int) data.so2, 2));
        dashAdapter.items.add(new CityAirItem("NO2", data == null ? -1 : (int) data.no2, 3));
        dashAdapter.items.add(new CityAirItem("O3", data == null ? -1 : (int) data.o3, 4));
        dashAdapter.items.add(new CityAirItem("CO", data == null ? -1 : (int) data.co, 5));
        dashAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so registry reports stop refreshing the dials once the
        // view leaves the window.
        ListenerRegistry.addListener(dataListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ListenerRegistry.removeListener(dataListener);
    }
}
