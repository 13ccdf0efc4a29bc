/*
 * Routes one View click to one of six actions chosen by the kind fixed at construction, casting
 * target to the type that branch expects, so a mismatched pair throws ClassCastException on click.
 * Kind 0 switches an air-quality map to the first marker style and reloads it. Kind 1 fills and
 * shows a moon calendar pager, kind 2 opens a trend screen, and kinds 3 and 4 show ultraviolet
 * information. Every other kind selects radar layer 6.
 */
package app.weather.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.calendar2.MoonCalendarAdapter;
import app.home.holder.CurrentHolder;
import app.weather.dialog.UltravioletInfoDialog;
import app.weather.launch.ActivityLauncher;
import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.jpweatherinfo.databinding.BaseCpActivityMoonPhaseBinding;
import com.fenvaro.jpweatherinfo.databinding.BaseCpMoonCalendarLayoutBinding;
import com.fenvaro.jpweatherinfo.moon_phase.MoonCalendarController;
import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import app.weather.daily.ViewCache;
import ui.list.BaseListAdapter;

import java.util.HashSet;

/**
 * Click listener that runs one of several screen actions, chosen by {@code kind}.
 */
public final class ModeClickDispatcher implements View.OnClickListener {

    /**
     * Picks the branch in onClick; any value outside 0 to 4, negatives included, falls through to
     * the radar default.
     */
    public final int kind;
    /**
     * Its required type depends on kind, and it is cast again on every click.
     */
    public final Object target;

    public ModeClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AqiMapHolder h = (AqiMapHolder) target;
                // Acts only while the first radio is unchecked, so clicking it again does not
                // clear and reload the map.
                if (!h.markerRadio1.isChecked()) {
                    h.markerRadio1.setChecked(true);
                    h.markerRadio2.setChecked(false);
                    androidx.activity.AppUtils.setAirMarkerStyle(0);
                    // Removes the drawn markers and empties the cached city ids, so the request
                    // below starts from an empty map and cache under the new style.
                    if (h.googleMap != null) h.googleMap.clear();
                    HashSet<Integer> cachedCityIds = h.cachedCityIds;
                    if (cachedCityIds != null) cachedCityIds.clear();
                    h.requestAqiData(h.mapBounds);
                    h.scheduleRefresh();
                }
                break;
            }
            case 1: {
                MoonPhaseActivity h = (MoonPhaseActivity) target;
                // Until the month pages are built (ViewCache ready) the click does nothing.
                if (ViewCache.Holder.INSTANCE.ready) {
                    System.currentTimeMillis();
                    MoonCalendarController controller = h.calendarHelper;
                    BaseCpActivityMoonPhaseBinding binding = h.binding;
                    BaseCpMoonCalendarLayoutBinding divCalendar = binding.divCalendar;
                    // The moon view's last time decides which month page the pager opens on.
                    long moonLastTime = binding.divMoon.getMoonLastTime();
                    controller.binding = divCalendar;
                    // Detach before attaching so the page callback is registered only once.
                    divCalendar.viewpageDateSelect.unregisterOnPageChangeCallback(controller.pageChangeListener);
                    divCalendar.viewpageDateSelect.registerOnPageChangeCallback(controller.pageChangeListener);
                    // The month index for that time is found here, the month list is rebuilt next,
                    // and the pager jumps to that index at the end.
                    int position = controller.findMonthIndex(moonLastTime);
                    controller.buildMonthList();
                    BaseListAdapter adapter = controller.adapter;
                    // Only the first click creates the adapter and attaches it to the pager; later
                    // clicks swap the rebuilt month list into the existing adapter.
                    if (adapter == null) {
                        MoonCalendarAdapter calendarAdapter = new MoonCalendarAdapter();
                        controller.adapter = calendarAdapter;
                        calendarAdapter.items = controller.monthList;
                        divCalendar.viewpageDateSelect.setAdapter(calendarAdapter);
                    } else {
                        adapter.items = controller.monthList;
                    }
                    // Passing false jumps straight to the page without a smooth-scroll animation.
                    divCalendar.viewpageDateSelect.setCurrentItem(position, false);
                    divCalendar.llAds.getChildCount();
                    System.currentTimeMillis();
                    // The calendar is made visible only after the adapter is set and the page
                    // positioned.
                    h.binding.divCalendar.getRoot().setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {
                CurrentHolder h = (CurrentHolder) target;
                // Passes 2, whereas ViewClickDispatcher kind 3 passes 1 for the same holder type.
                ActivityLauncher.startTrendWithAds(h.itemView.getContext(), 2);
                break;
            }
            case 3: {
                ActivityAlwaysReadyBase h = (ActivityAlwaysReadyBase) target;
                // Shows the dialog through an explicit transaction so it can carry a fade
                // transition; show adds the dialog under UltravioletInfoDialog.TAG and commits
                // that transaction.
                UltravioletInfoDialog dialog = new UltravioletInfoDialog();
                FragmentManager supportFragmentManager = h.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                dialog.show(transaction, UltravioletInfoDialog.TAG);
                break;
            }
            case 4: {
                ActivityWeatherTrendBase h = (ActivityWeatherTrendBase) target;
                h.showUltravioletInfo();
                break;
            }
            default: {
                // Reached for any kind other than 0 to 4. It selects layer 6, shows the controls
                // and clears layerArrowFlipped.
                GoWeatherRadarLayout h = (GoWeatherRadarLayout) target;
                h.selectLayer(6);
                h.showControls();
                h.layerArrowFlipped = false;
                break;
            }
        }
    }
}
