package app.weather.main;

import android.view.View;

import java.lang.ref.WeakReference;

import app.forecast.WindForecastDialog;
import model.DailyForecast;

public final class DailyDetailClickListener implements View.OnClickListener {
    public final DailyForecastAdapter2.ForecastViewHolder holder;
    public final DailyForecast item;

    public DailyDetailClickListener(DailyForecastAdapter2.ForecastViewHolder holder, DailyForecast item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Opens the wind dialog at the item's day with the flag set to true. The adapter context
        // is held only through a weak reference.
        WindForecastDialog.showWindFrom(new WeakReference<>(holder.adapter.context), item.id, true);
    }
}
