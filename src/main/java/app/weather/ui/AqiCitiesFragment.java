/*
 * Shows the saved cities for the air-quality screen in a RecyclerView, filled once in onCreateView
 * from PluginBridge.provider. The change listener is registered with ListenerRegistry in onAttach
 * and removed in onDestroy, so it stays registered while the view is destroyed and recreated. When
 * a city id is reported, the listener selects the adapter row of the city with that id. The
 * IS_DARK_THEME argument switches the adapter to dark text, and onResume gives the root view focus
 * and a FragmentBackKeyListener so it can receive key events.
 */
package app.weather.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import app.air.ui.CityAqiAdapter;
import app.listeners.IntListener;
import app.listeners.ListenerRegistry;
import app.weather.plugin.PluginBridge;
import model.CityData;

import java.util.List;

/**
 * Lists the saved cities for the air-quality screen; city id changes are received through
 * {@link ListenerRegistry}.
 */
public class AqiCitiesFragment extends Fragment {

    public static final int DEFAULT_START_POSITION = 0;

    public RecyclerView recyclerView;
    public CityAqiAdapter adapter;

    /** Passes the position of the city with the reported id to the adapter. */
    public final IntListener changeListener = new IntListener() {
        @Override
        public void onSecondValue(int value) {
            // Reads the field once into a local so the null check and the loop use the same
            // adapter. The field is null until onCreateView runs, and ids reported before then are
            // ignored.
            CityAqiAdapter cityAdapter = adapter;
            if (cityAdapter != null) {
                // Linear scan where the first city with a matching id wins. An id that no city has
                // leaves selectPosition uncalled.
                for (int i = 0; i < cityAdapter.cities.size(); i++) {
                    if (cityAdapter.cities.get(i).id == value) {
                        cityAdapter.selectPosition(i);
                        break;
                    }
                }
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and removed only in onDestroy; a second onAttach without onDestroy would
        // add the same listener again.
        ListenerRegistry.addListener(changeListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_aqi_cities_base, container, false);
        recyclerView = inflate.findViewById(R.id.aqi_cities_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The callback holds a reference to this fragment, so adapter actions can reach it.
        adapter = new CityAqiAdapter(new AqiCitiesCallback(this));
        recyclerView.setAdapter(adapter);
        List<CityData> allCities = PluginBridge.provider.getCitiesList();
        // A null or empty list leaves the adapter empty and pops the back stack of the parent fragment
        // manager. The view is still returned.
        if (allCities != null && allCities.size() != 0) {
            adapter.cities.clear();
            adapter.cities.addAll(allCities);
            adapter.notifyDataSetChanged();
            // A missing argument bundle or missing key means normal text. darkText is set after
            // the first notify, so a second notify is needed to rebind the rows with it.
            if (getArguments() != null && getArguments().getBoolean("IS_DARK_THEME", false)) {
                adapter.darkText = true;
                adapter.notifyDataSetChanged();
            }
        } else {
            Log.d("BaseAqiCitiesFragment", "citiesList is null");
            getParentFragmentManager().popBackStack();
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ListenerRegistry.removeListener(changeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            // A new listener is set on each resume; a View holds one OnKeyListener, so it replaces
            // the earlier one.
            view.setOnKeyListener(new FragmentBackKeyListener(this));
        }
    }

}
