/*
 * Handles taps on rows of two different lists, choosing what to do from the action code given at
 * construction. Action 0 treats the row as a city entry: it sends the city id to every listener in
 * ListenerRegistry, then pops the back stack of the fragment held by the adapter's
 * AqiCitiesCallback. Any other code treats the row as a rain-probability entry and opens the
 * precipitation dialog for that forecast's id.
 */
package app.air.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.forecast.PrecipitationDialog;
import app.listeners.IntListener;
import app.listeners.ListenerRegistry;
import app.weather.main.RainProbAdapter;
import app.weather.ui.AqiCitiesCallback;

import model.CityData;
import model.DailyForecast;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the city branch; every other value selects the forecast branch, so the holder and
     * data passed in must match it.
     */
    public final int action;
    public final RecyclerView.ViewHolder holder;
    public final Object data;

    @Override
    public final void onClick(View v) {
        Object data = this.data;
        RecyclerView.ViewHolder holder = this.holder;
        // A holder or data object of the wrong type for the action throws ClassCastException when
        // the row is tapped, not when the listener is built.
        switch (action) {
            case 0: {
                CityAqiAdapter.CityViewHolder vh = (CityAqiAdapter.CityViewHolder) holder;
                CityData d = (CityData) data;
                CityAqiAdapter.OnCityActionListener p = vh.adapter.listener;
                int id = d.id;
                AqiCitiesCallback vid = (AqiCitiesCallback) p;
                Objects.requireNonNull(vid);
                // Listeners receive the id before the back stack is popped.
                for (IntListener l : ListenerRegistry.listeners) {
                    l.onFirstValue(id);
                }
                vid.fragment.getParentFragmentManager().popBackStack();
                return;
            }
            default: {
                RainProbAdapter.RainProbViewHolder fh = (RainProbAdapter.RainProbViewHolder) holder;
                DailyForecast f = (DailyForecast) data;
                int id2 = RainProbAdapter.RainProbViewHolder.DEFAULT_VALUE;
                Objects.requireNonNull(fh);
                PrecipitationDialog.showPrecipitationDialog(new WeakReference<>(fh.adapter.context), f.id);
                return;
            }
        }
    }

    public ActionClickListener(RecyclerView.ViewHolder holder, Object data, int action) {
        super();
        this.action = action;
        this.holder = holder;
        this.data = data;
    }
}
