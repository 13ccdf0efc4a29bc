/*
 * Opens the sun and moon dialog for a sunrise row of HourlyForecastAdapter, passing the entry's id
 * and label, and reaches the adapter context only through a weak reference.
 */
package app.weather.main;

import android.view.View;

import java.lang.ref.WeakReference;

import app.forecast.SunMoonDialog;
import data.holder.TimedEntry;

public final class ForecastDetailClickListener implements View.OnClickListener {
    public final HourlyForecastAdapter.HourlyViewHolder holder;
    public final TimedEntry item;

    public ForecastDetailClickListener(HourlyForecastAdapter.HourlyViewHolder holder, TimedEntry item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        SunMoonDialog.showSunMoonDialog(new WeakReference<>(holder.adapter.context), item.id, item.label);
    }
}
