package app.weather.main;

import android.view.View;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDaily;

import model.DailyForecast;
import app.weather.launch.ActivityLauncher;

public final class DailyItemClickListener implements View.OnClickListener {
    public final DailyForecastAdapter.DailyViewHolder holder;
    public final DailyForecast item;

    public DailyItemClickListener(DailyForecastAdapter.DailyViewHolder holder, DailyForecast item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Opens the daily screen at this item's day. It uses the context of the item view at
        // click time.
        ActivityLauncher.startActivityWithAdsAndKey(holder.itemView.getContext(),
                ActivityWeatherDaily.class, this.item.id);
    }
}
