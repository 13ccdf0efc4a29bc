/*
 * Builds and shows the main screen's overflow popup from the given item list, anchored to the
 * binding's moreAnchorView. The popup window and its adapter are created on the activity the first
 * time and reused on later runs. Before the popup is shown, the item at index 1 gets a moon icon
 * chosen from the current page's sky data. A null or empty list shows nothing.
 */
package app.weather.ui2;

import androidx.appcompat.widget.ListPopupWindow;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.ActivityWeatherMainBinding;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.base.ui.BaseActivity;

import app.apod.CelestialItem;
import app.apod.SkyData;
import app.common.DensityUtils;
import app.common.MoonIcons;
import app.weather.adapter.PopupMenuAdapter;
import model.HourlyWeather;
import app.weather.pager.WeatherMainPagerItem;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Holds the activity and list given at construction, and each run sets up the same popup again
 * before showing it.
 */
public final class AlarmPopupRunnable implements Runnable {

    public final ActivityWeatherMain activity;
    public final List items;

    public AlarmPopupRunnable(ActivityWeatherMain activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        HashMap<Integer, Boolean> map = ActivityWeatherMain.showAlarmMap;
        Objects.requireNonNull(activity);
        if (items != null) {
            if (items.isEmpty()) {
                return;
            }
            // Stored on the activity so that repeated runs reuse one popup window.
            if (activity.popupMenu == null) {
                activity.popupMenu = new ListPopupWindow(activity);
            }
            if (activity.pagerAdapter != null) {
                // The icon update needs a page at currentIndex. With no pager adapter or no page
                // there, item 1 keeps the icon it already had.
                WeatherMainPagerItem item = activity.pagerAdapter.getPageAt(activity.currentIndex);
                if (item != null) {
                    // When a page is present, index 1 must exist and hold a CelestialItem, so the
                    // list needs at least two entries.
                    CelestialItem moon = (CelestialItem) items.get(1);
                    SkyData almanac = item.background;
                    int iconRes = R.drawable.ic_moon_crescent_moon; // used when no current weather is available
                    // The phase code is read from getSun(), but only when getMoon() is also
                    // non-null. If either is missing, the crescent default is kept.
                    if (almanac != null && almanac.getMoon() != null) {
                        HourlyWeather now = almanac.getSun();
                        if (now != null) {
                            iconRes = MoonIcons.INSTANCE.iconResFor(now.phaseCode);
                        }
                    }
                    moon.iconRes = iconRes;
                }
            }
            // The adapter is built once with the list from the first run, and later runs reuse it
            // without passing it their own list.
            if (activity.popupAdapter == null) {
                activity.popupAdapter = new PopupMenuAdapter(activity, items);
            }
            activity.popupAdapter.autoLocating = false;
            activity.popupMenu.setAdapter(activity.popupAdapter);
            // The width is 200 passed through dpToPx and truncated to int, and the height follows
            // the content.
            activity.popupMenu.setWidth((int) DensityUtils.dpToPx(200.0f));
            activity.popupMenu.setHeight(ListPopupWindow.WRAP_CONTENT);
            activity.popupMenu.setAnchorView(((ActivityWeatherMainBinding) ((BaseActivity) activity).viewBinding).moreAnchorView);
            activity.popupMenu.setBackgroundDrawable(((BaseActivity) activity).getResources().getDrawable(R.drawable.background_popup_list));
            activity.popupMenu.setDropDownGravity(8388691);
            activity.popupMenu.setAnimationStyle(R.style.dialog_window_anim);
            activity.popupMenu.setModal(true);
            // The item listener is set before show() is called.
            activity.popupMenu.setOnItemClickListener(new MainItemClickListener(activity));
            activity.popupMenu.show();
        }
    }
}
