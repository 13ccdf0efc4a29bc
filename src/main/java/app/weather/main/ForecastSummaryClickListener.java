/*
 * Opens the sun and moon dialog for a sunset row of HourlyForecastAdapter with the entry's id and
 * label; the call matches the sunrise row listener, and only the row kind differs.
 */
package app.weather.main;

import android.view.View;

import java.lang.ref.WeakReference;

import app.forecast.SunMoonDialog;
import data.holder.TimedEntry;

public final class ForecastSummaryClickListener implements View.OnClickListener {
    public final HourlyForecastAdapter.HourlyViewHolder holder;
    public final TimedEntry item;

    public ForecastSummaryClickListener(HourlyForecastAdapter.HourlyViewHolder holder, TimedEntry item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        SunMoonDialog.showSunMoonDialog(new WeakReference<>(holder.adapter.context), item.id, item.label);
    }

}
