/*
 * Click handler for earthquake rows: it reads the adapter's listener on click but takes no further
 * action, so tapping these rows has no visible effect.
 */
package app.weather.adapter;

import android.view.View;

import model.EarthquakeInfo;

public class AlarmItemClickListener implements View.OnClickListener {
    public final AlarmAdapter.AlarmHolder holder;

    public AlarmItemClickListener(AlarmAdapter.AlarmHolder holder, int position, EarthquakeInfo info) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AlarmAdapter.AlarmListener listener = holder.adapter.listener;

    }
}
