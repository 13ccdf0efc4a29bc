/*
 * Dispatches a click by the kind fixed at construction, casting the Object holder to that kind's
 * type; values above 9 fall to the sun view's animator. Branches range from a map marker style
 * change and a popup menu to checkbox toggles, back navigation, scroll resets and screen launches
 * through ActivityLauncher.
 */
package app.weather.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import app.home.holder.CurrentHolder;
import datasource.WeatherDetailFragment;
import app.weather.launch.ActivityLauncher;
import moonphase.handlers.WallpaperPickerItemClickListener;
import weather.ui.holder.EarthquakeCardHolder;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherEarthquake;
import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.activity.ActivityMsnRadarBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.fenvaro.weather.view.widget.view.SingleSunMiroVio;

import java.util.ArrayList;
import java.util.HashSet;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and never changes after construction.
     */
    public final int kind;
    public final Object holder;

    public MenuClickListener(Object h, int k) { holder = h; kind = k; }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Acts only when the second marker style isn't already chosen. It saves the style,
            // clears the map and the city-id cache, then requests data for the current bounds. An
            // exception partway is printed, and the remaining steps are skipped.
            case 0 -> { AqiMapHolder a = (AqiMapHolder) holder; try { if (!a.markerRadio2.isChecked()) { a.markerRadio1.setChecked(false); a.markerRadio2.setChecked(true); androidx.activity.AppUtils.setAirMarkerStyle(1); if (a.googleMap != null) a.googleMap.clear(); HashSet<Integer> c = a.cachedCityIds; if (c != null) c.clear(); a.requestAqiData(a.mapBounds); a.scheduleRefresh(); } } catch (Exception e) { e.printStackTrace(); } }
            // Popup width grows to fit the widest item, never below 100.
            case 1 -> { MoonPhaseActivity a = (MoonPhaseActivity) holder; ListPopupWindow m = new ListPopupWindow(a); ArrayList<String> l = new ArrayList<>(); l.add(a.getResources().getString(R.string.co_dynamic_wallpaper)); ArrayAdapter<String> adapter = new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, l); m.setAdapter(adapter); m.setAnchorView(a.binding.viewMenuMoreHolder); int w = 100; for (String s : l) { TextView t = (TextView) LayoutInflater.from(a).inflate(android.R.layout.simple_list_item_1, null, false); t.setText(s); t.measure(0, 0); if (w < t.getMeasuredWidth()) w = t.getMeasuredWidth(); } if (w > 100) m.setWidth(w); m.setOnItemClickListener(new WallpaperPickerItemClickListener(a, m)); m.setDropDownGravity(Gravity.END); m.setModal(true); m.show(); }
            case 2 -> { CurrentHolder a = (CurrentHolder) holder; ActivityLauncher.startTrendWithAds(a.itemView.getContext(), 3); }
            // Flips only the sunscreen box; unlike the umbrella toggle in ToggleClickListener, no
            // other box changes.
            case 3 -> { ActivityAlwaysReadyBase a = (ActivityAlwaysReadyBase) holder; boolean c = !((ActivityAlwaysReadyBaseBinding)a.viewBinding).sunscreenCheckBox.isChecked(); ((ActivityAlwaysReadyBaseBinding)a.viewBinding).sunscreenCheckBox.setChecked(c); }
            // Kinds 4 and 5 simply delegate to the activity's back handling.
            case 4 -> { ActivityMsnRadarBase a = (ActivityMsnRadarBase) holder; a.onBackPressed(); }
            case 5 -> { ActivityWeatherManageBase a = (ActivityWeatherManageBase) holder; a.onBackPressed(); }
            case 6 -> { ActivityWeatherTrendBase a = (ActivityWeatherTrendBase) holder; ((ActivityWeatherTrendBaseBinding)a.viewBinding).visibilityScroll.smoothScrollTo(0, 0); }
            // Stores data source 2 on the fragment's datasource and marks the matching radio;
            // ToggleClickListener's kind 5 does the same with 4 on the daily detail fragment.
            case 7 -> { WeatherDetailFragment a = (WeatherDetailFragment) holder; a.datasource.newDataSource = 2; a.updateSelectedRadio(2); }
            case 8 -> { EarthquakeCardHolder a = (EarthquakeCardHolder) holder; ActivityLauncher.startActivityWithAds(a.itemView.getContext(), ActivityWeatherEarthquake.class); }
            // Recenters the radar on the layout's stored latitude and longitude.
            case 9 -> { GoWeatherRadarLayout a = (GoWeatherRadarLayout) holder; a.showRadarAt(a.latitude, a.longitude); }
            // Any kind above 9 lands here and starts the sun view's animator.
            default -> { SingleSunMiroVio a = (SingleSunMiroVio) holder; a.animator.start(); }
        }
    }
}
