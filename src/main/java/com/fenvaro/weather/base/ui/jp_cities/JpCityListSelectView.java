package com.fenvaro.weather.base.ui.jp_cities;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import app.tree.CityInfo;
import jpcity.JpCityAdapter;

/**
 * Picker of a Japanese city in three levels: regions (1), the prefectures of a region (2) and the
 * cities of a prefecture (3). Picking a city hands it to {@link #selectListener}. The tree is set
 * in {@link #cityData} once it has been loaded.
 */
public class JpCityListSelectView extends RecyclerView {

    /**
     * A region, prefecture or city of the tree; a city has no children and carries its position.
     */
    public static final class Area {
        public String name;
        public double lat;
        public double lon;
        public List<Area> children;
    }

    /**
     * The picked city with the region and prefecture it was picked under.
     */
    public static final class SelectResult {
        public final String region;
        public final String prefecture;
        public final CityInfo city;

        public SelectResult(String region, String prefecture, CityInfo city) {
            this.region = region;
            this.prefecture = prefecture;
            this.city = city;
        }

        @Override
        public String toString() {
            return "SelectResult{" + region + " / " + prefecture + " / " + city + "}";
        }
    }

    public interface OnItemSelectListener {
        void onItemSelectResultFinish(String key, SelectResult result);
    }

    public final JpCityAdapter adapter;
    public List<Area> cityData;
    public OnItemSelectListener selectListener;
    /** The level shown: 1 regions, 2 prefectures of currentRegion, 3 cities of currentPrefecture. */
    public int level = 1;
    public Area currentRegion;
    public Area currentPrefecture;
    /** True from a pick until a level is shown again, so one pick is handed over once. */
    public boolean selecting;

    public JpCityListSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new JpCityAdapter(this);
        setAdapter(adapter);
    }

    public void showTopLevel() {
        level = 1;
        currentRegion = null;
        currentPrefecture = null;
        selecting = false;
        adapter.setItems(cityData);
        scrollToPosition(0);
    }

    public void showSubLevel(Area region) {
        level = 2;
        currentRegion = region;
        currentPrefecture = null;
        selecting = false;
        adapter.setItems(region.children);
        scrollToPosition(0);
    }

    public void showCities(Area prefecture) {
        level = 3;
        currentPrefecture = prefecture;
        selecting = false;
        adapter.setItems(prefecture.children);
        scrollToPosition(0);
    }

    /**
     * A tapped row opens the next level; a tapped city is handed to the listener.
     */
    public void onAreaClicked(Area area) {
        if (level == 1) {
            showSubLevel(area);
        } else if (level == 2) {
            showCities(area);
        } else if (!selecting && selectListener != null) {
            selecting = true;
            CityInfo city = new CityInfo();
            city.name = area.name;
            city.cityName = area.name;
            city.displayName = area.name;
            city.region = currentPrefecture.name;
            city.adminArea = currentPrefecture.name;
            city.country = "Japan";
            city.countryName = "Japan";
            city.countryCode = "JP";
            city.timeZone = "Asia/Tokyo";
            city.latitude = area.lat;
            city.longitude = area.lon;
            city.searchKey = area.name.toLowerCase(Locale.ROOT).replaceAll("\\s", "");
            String key = currentRegion.name + "/" + currentPrefecture.name + "/" + area.name;
            selectListener.onItemSelectResultFinish(key, new SelectResult(currentRegion.name, currentPrefecture.name, city));
        }
    }
}
