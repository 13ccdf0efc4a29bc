/*
 * Fragment shown while a home-screen widget is being placed. It lists the app name and then every
 * saved city; a tap stores the chosen city for the widget id, redraws the widget and ends the host
 * activity with RESULT_OK and that id. The widget id comes from the fragment's arguments and stays
 * invalid when none were given. Rows map to cities with an offset of one, because row 0 is the
 * app-name row.
 */
package fragment;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.tree.CityEntry;
import app.tree.CityManager;

import widget.CacheCleaner;

/**
 * Sets up a newly placed widget: the user picks the city it shows ("current" follows the app's
 * current city); the widget is drawn and the configuration screen closes with RESULT_OK.
 */
public class WidgetConfigFragment extends Fragment {
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            appWidgetId = getArguments().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // The city list must be loaded before it is copied. The copy keeps the row-to-city mapping
        // fixed even if the manager's list changes while the screen is open.
        CityManager.ensureLoaded();
        final ArrayList<CityEntry> cities = new ArrayList<>(CityManager.getCities());
        ArrayList<String> names = new ArrayList<>();
        names.add(getString(cn.thonor.ctshttqyg.R.string.app_name));
        for (CityEntry city : cities) {
            names.add(city.cityData.cityName);
        }
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Row 0 follows the current city.
            CacheCleaner.setCityId(appWidgetId, position == 0 ? -1 : cities.get(position - 1).cityData.id);
            finishConfiguration();
        });
        return listView;
    }

    public void finishConfiguration() {
        // When no cleaner is found for this id, nothing is redrawn, but the activity still
        // finishes with RESULT_OK.
        CacheCleaner cleaner = CacheCleaner.findByWidgetId(appWidgetId);
        if (cleaner != null) {
            cleaner.updateData(appWidgetId, null);
        }
        Activity activity = getActivity();
        if (activity != null) {
            Intent result = new Intent();
            result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }
}
