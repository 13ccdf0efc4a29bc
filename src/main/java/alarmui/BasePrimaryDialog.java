/*
 * Builds the page in code, without a layout file: a title above a radio group with one button per
 * saved city. The button whose city id matches the stored notify city starts checked. Each button
 * carries its city id as a tag, and the change listener reads the tag back to save the choice and
 * reschedule the periodic notification.
 */
package alarmui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.common.AppPreferences;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.weather.notify.WeatherNotificationManager;

/**
 * Page of the notification settings screen: which of the saved cities the ongoing notification
 * shows. Picking a city stores it and brings the notification up to date.
 */
public class BasePrimaryDialog extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels using the screen density; e.g. density 2.0 gives 32 px.
        int padding = Math.round(16 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(inflater.getContext());
        title.setText(cn.thonor.ctshttqyg.R.string.notification_style);
        title.setTextSize(18);
        root.addView(title);

        RadioGroup group = new RadioGroup(inflater.getContext());
        int notifyCityId = AppPreferences.getNotifyCityId();
        // Iterates a copy of the shared list, so changes made to CityManager.cities while the loop
        // runs do not disturb it.
        ArrayList<CityEntry> cities = new ArrayList<>(CityManager.cities);
        for (CityEntry entry : cities) {
            if (entry == null || entry.cityData == null) {
                continue;
            }
            RadioButton button = new RadioButton(inflater.getContext());
            // Generated ids keep the buttons distinct, so check and findViewById each find the
            // right one.
            button.setId(View.generateViewId());
            // Falls back to cityName when the display name is null.
            String name = entry.cityData.name != null ? entry.cityData.name : entry.cityData.cityName;
            button.setText(name);
            button.setTag(entry.cityData.id);
            group.addView(button);
            if (entry.cityData.id == notifyCityId) {
                // The check happens before the listener is attached below, so pre-selecting the
                // stored city does not save it or reschedule again.
                group.check(button.getId());
            }
        }
        group.setOnCheckedChangeListener((g, checkedId) -> {
            View checked = g.findViewById(checkedId);
            // The instanceof test passes over any checked view that lacks an Integer tag.
            if (checked != null && checked.getTag() instanceof Integer) {
                AppPreferences.setNotifyCityId((Integer) checked.getTag());
                // The city is saved before scheduling, so the schedule runs with the new city id
                // already stored.
                WeatherNotificationManager.schedulePeriodicNotify(g.getContext().getApplicationContext());
            }
        });
        root.addView(group);
        return root;
    }
}
