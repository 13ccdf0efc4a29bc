/*
 * Binds daily forecasts into rows showing weekday, date and two bars for day and night rain
 * chance. The click behavior depends on CityManager.getDataSource() at bind time: source 1 opens
 * the precipitation dialog, source 2 gets an ActionClickListener, and any other source does
 * nothing. Callers set dateFormat and weekFormat before binding.
 */
package app.weather.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderRainProbItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.air.ui.ActionClickListener;
import app.tree.CityManager;
import model.DailyForecast;

public final class RainProbAdapter extends RecyclerView.Adapter  {

    /**
     * Used for every row after the first; position 0 shows the today string.
     */
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat weekFormat;
    public final Context context;
    public final ArrayList<DailyForecast> items;

    public RainProbAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RainProbViewHolder viewHolder = (RainProbViewHolder) holder;
        final DailyForecast dailyWeather = viewHolder.adapter.items.get(position);
        // A null day returns before any view is touched, so the row keeps its previous content.
        if (dailyWeather == null) {
            return;
        }
        viewHolder.binding.weekTv.setText(viewHolder.adapter.weekFormat.format(new Date(dailyWeather.time)).toUpperCase());
        if (position == 0) {
            viewHolder.binding.dateTv.setText(viewHolder.itemView.getResources().getString(R.string.today));
        } else {
            viewHolder.binding.dateTv.setText(viewHolder.adapter.dateFormat.format(new Date(dailyWeather.time)));
        }

        // Day
        int dayProb = (int) dailyWeather.dayRainProb;
        // The day chance is truncated to an int for the bar, so 42.8 becomes 42.
        viewHolder.binding.dayChartBar.setProgress(dayProb);

        // Night
        int nightProb = dailyWeather.hasNight ? (int) dailyWeather.nightRainProb : 0;
        // A day without night data shows an empty night bar rather than a stale value.
        viewHolder.binding.nightChartBar.setProgress(nightProb);

        // Interactive
        if (CityManager.getDataSource() == 1) {
            viewHolder.itemView.setOnClickListener(new RainProbClickListener(viewHolder, dailyWeather));
        } else if (CityManager.getDataSource() == 2) {
            viewHolder.itemView.setOnClickListener(
                    new ActionClickListener(viewHolder, dailyWeather, 1));
        } else {
            // Any other source still sets a listener, the shared no-op, so a recycled row cannot
            // keep the listener of a row bound under another source.
            viewHolder.itemView.setOnClickListener(NoOpClickListener.INSTANCE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_main_holder_rain_prob_item, parent, false);
        return new RainProbViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The day's time doubles as the row id.
        return items.get(position).time;
    }

    public final class RainProbViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;

        // Adapter that created this holder
        public final RainProbAdapter adapter = RainProbAdapter.this;
        public LayoutMainHolderRainProbItemBinding binding;

        public RainProbViewHolder(View view) {
            super(view);
            this.binding = LayoutMainHolderRainProbItemBinding.bind(view);
        }

    }
}
