package app.weather.main;

import android.view.View;

import java.lang.ref.WeakReference;

import app.forecast.PrecipitationDialog;
import model.DailyForecast;

public final class RainProbClickListener implements View.OnClickListener {
    public final RainProbAdapter.RainProbViewHolder holder;
    public final DailyForecast item;

    public RainProbClickListener(RainProbAdapter.RainProbViewHolder holder, DailyForecast item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Attached only while CityManager.getDataSource() returns 1. It opens the precipitation dialog
        // at the item's day and holds the context only weakly.
        PrecipitationDialog.showPrecipitationDialog(new WeakReference<>(holder.adapter.context), item.id);
    }
}
