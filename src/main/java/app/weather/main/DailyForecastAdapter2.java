/*
 * Fills a RecyclerView with one row per DailyForecast from the public forecasts list. Each row
 * shows the weekday, a date (or the today string on the first row), a shared curve chart, wind
 * direction text and a rotated wind arrow. The caller owns forecasts and must set weekFormat,
 * dateFormat and curveStyle before rows bind, because onBindViewHolder uses them without checks.
 * Each bound row gets a new DailyDetailClickListener holding its holder and forecast.
 */
package app.weather.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.chart.ChartData;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderWindItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import model.DailyForecast;
import model.DataPoint;

public final class DailyForecastAdapter2 extends RecyclerView.Adapter {

    public SimpleDateFormat weekFormat;
    public SimpleDateFormat dateFormat;
    public final Context context;
    public ChartData curveStyle;
    public final ArrayList<DailyForecast> forecasts = new ArrayList<>();

    public DailyForecastAdapter2(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ForecastViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_main_holder_wind_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null forecast skips every step below, so a recycled row keeps whatever it showed
        // before.
        ForecastViewHolder wet = (ForecastViewHolder) holder;
        DailyForecast dailyForecast = forecasts.get(position);
        if (dailyForecast != null) {
            // Both labels read the forecast time as milliseconds, which is what new Date(long)
            // expects.
            wet.binding.weekTv.setText(weekFormat.format(new Date(dailyForecast.time)).toUpperCase());
            if (position == 0) {
                wet.binding.dateTv.setText(wet.itemView.getResources().getString(R.string.today));
            } else {
                wet.binding.dateTv.setText(dateFormat.format(new Date(dailyForecast.time)));
            }

            // Every row hands the same curveStyle plus its own position to its curve view.
            wet.binding.curveView.setData(curveStyle, position);
            wet.binding.curveView.setCurveSteps(4);
            // wind direction text, with 16 as the fallback entry
            DataPoint item = dailyForecast.getDataPoint(15);
            if (item != null) {
                wet.binding.windDiTv.setText(item.value);
            } else {
                item = dailyForecast.getDataPoint(16);
                if (item != null) {
                    wet.binding.windDiTv.setText(item.value);
                }
            }
            // wind direction in degrees turns the arrow image
            item = dailyForecast.getDataPoint(14);
            if (item != null) {
                // The stored value is parsed from text, so a non-numeric value throws
                // NumberFormatException. The arrow is offset by 135, so a value of 90 gives a
                // rotation of 225.
                double rotation = Float.parseFloat(item.value);
                wet.binding.windDiImage.setRotation((float) (135 + rotation));
            }

            wet.itemView.setOnClickListener(new DailyDetailClickListener(wet, dailyForecast));
        }
    }

    @Override
    public int getItemCount() {
        return forecasts.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the forecast times, so two forecasts with the same time share an id.
        return forecasts.get(position).time;
    }

    public final class ForecastViewHolder extends RecyclerView.ViewHolder {
        public final DailyForecastAdapter2 adapter = DailyForecastAdapter2.this;

        public LayoutMainHolderWindItemBinding binding;

        public ForecastViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LayoutMainHolderWindItemBinding.bind(itemView);
        }
    }
}
