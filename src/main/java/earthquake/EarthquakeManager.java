/*
 * Fills registered containers with a vertical list of the current city's earthquakes. register
 * replaces whatever the container holds with a freshly built list each time it is called;
 * unregister empties only a container that was registered.
 */
package earthquake;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppPreferences;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.weather.adapter.AlarmAdapter;

import java.util.ArrayList;

/**
 * Shows the recent earthquakes near the current city in the containers registered by the
 * earthquake screens. register fills the container at once; unregister empties it and forgets it.
 */
public final class EarthquakeManager {
    public static final EarthquakeManager instance = new EarthquakeManager();

    /**
     * Registered containers, each held once.
     */
    private final ArrayList<ViewGroup> containers = new ArrayList<>();

    private EarthquakeManager() {
    }

    public void register(ViewGroup container) {
        if (!containers.contains(container)) {
            containers.add(container);
        }
        RecyclerView list = new RecyclerView(container.getContext());
        list.setLayoutManager(new LinearLayoutManager(container.getContext(), RecyclerView.VERTICAL, false));
        AlarmAdapter adapter = new AlarmAdapter(container.getContext());
        // The city comes from the current city id; with no entry or no earthquake list, the list
        // shows no rows.
        CityEntry entry = CityManager.getCity(AppPreferences.getCurrentCityId());
        if (entry != null && entry.getEarthquakes() != null) {
            adapter.items.addAll(entry.getEarthquakes());
        }
        list.setAdapter(adapter);
        // Clears the container first, so a second register replaces the earlier list instead of
        // stacking a new one on it.
        container.removeAllViews();
        container.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void unregister(ViewGroup container) {
        // remove returns false for a container that was never registered, and its views then stay
        // as they are.
        if (containers.remove(container)) {
            container.removeAllViews();
        }
    }
}
