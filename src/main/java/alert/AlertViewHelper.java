package alert;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppPreferences;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.weather.adapter.AlarmAdapter;

import java.util.ArrayList;

/**
 * Fills the alert screen's container with one list of the current city's weather alerts followed
 * by its recent earthquakes. bind and unbind are paired by the screen's lifecycle; unbind drops
 * the list so nothing keeps the destroyed screen's views.
 */
public final class AlertViewHelper {
    public static final AlertViewHelper INSTANCE = new AlertViewHelper();

    private final ArrayList<ViewGroup> bound = new ArrayList<>();

    private AlertViewHelper() {
    }

    public void bind(ViewGroup container) {
        RecyclerView list = new RecyclerView(container.getContext());
        list.setLayoutManager(new LinearLayoutManager(container.getContext(), RecyclerView.VERTICAL, false));
        AlarmAdapter adapter = new AlarmAdapter(container.getContext());
        CityEntry entry = CityManager.getCity(AppPreferences.getCurrentCityId());
        if (entry != null) {
            if (entry.getAlerts() != null) {
                adapter.items.addAll(entry.getAlerts());
            }
            if (entry.getEarthquakes() != null) {
                adapter.items.addAll(entry.getEarthquakes());
            }
        }
        list.setAdapter(adapter);
        container.removeAllViews();
        container.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bound.add(container);
    }

    public void unbind(ViewGroup container) {
        if (bound.remove(container)) {
            container.removeAllViews();
        }
    }
}
