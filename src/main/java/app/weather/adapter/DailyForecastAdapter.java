/*
 * Shows a short daily forecast strip: today first, then dated days, each with description, day
 * icon and high / low temperature. setForecast supplies the data. It derives a year-less date
 * pattern from the user's date preference, sets the city's time zone on the shared formatter and
 * replaces the list. The row count is fixed at three. Rows past the end of a shorter list, and all
 * rows before data arrives, are created but bound to nothing and keep whatever they showed.
 */
package app.weather.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import model.CityData;
import model.DailyForecast;
import app.common.AppPreferences;
import app.common.WeatherFormat;
import cn.thonor.ctshttqyg.R;
import views.ViewInflater;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class DailyForecastAdapter extends RecyclerView.Adapter
{
    public final ArrayList items;
    public final SimpleDateFormat dateFormat;

    public DailyForecastAdapter()
    {
        super();
        items = new ArrayList();
        // The formatter's pattern and time zone are replaced in setForecast.
        dateFormat = com.bumptech.glide.manager.i_2.u();
    }

    public final void setForecast(final CityData cityData, List<DailyForecast> data)
    {
        // A null or empty list is ignored: pattern, zone and items all keep their previous values.
        if(data != null && data.size() != 0)
        {
            // Show dates without the year
            String dateFormatString = AppPreferences.getDateFormat();
            // Drops the year with its separator, e.g. "yyyy/MM/dd" becomes "MM/dd" and
            // "dd/MM/yyyy" becomes "dd/MM"; "dd-MM-yyyy" becomes "dd-MM".
            dateFormatString = dateFormatString.replace("yyyy/", "").replace("/yyyy", "").replace("yyyy-", "").replace("-yyyy", "");
            // applyPattern throws IllegalArgumentException if the stored preference is not a valid
            // SimpleDateFormat pattern.
            this.dateFormat.applyPattern(dateFormatString);

            // A null zone keeps whatever zone the formatter last had, which may be a previously
            // shown city's.
            TimeZone tz = cityData.timeZone;
            if(tz != null)
                dateFormat.setTimeZone(tz);

            this.items.clear();
            this.items.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        DailyForecastHolder dailyForecastHolder = (DailyForecastHolder)holder;
        DailyForecast forecast = null;
        ArrayList items = dailyForecastHolder.adapter.items;
        if(items != null && items.size() != 0)
        {
            // Guards the fixed count of three against a list with fewer days.
            if(position < dailyForecastHolder.adapter.items.size())
                forecast =  ((DailyForecast) dailyForecastHolder.adapter.items.get(position));
        }
        if(forecast != null)
        {
            // Row 0 always shows the today label instead of a date, whatever its forecast time.
            if(position == 0)
            {
                AppCompatTextView dateText = dailyForecastHolder.dateText;
                dateText.setText(dateText.getContext().getString(R.string.Wech_bb_today_tab_title));
            }
            else
            {
                (dailyForecastHolder.dateText).setText((dailyForecastHolder.adapter.dateFormat.format((new Date(forecast.time)))));
            }

            (dailyForecastHolder.descText).setText((forecast.description));
            (dailyForecastHolder.icon).setImageResource((forecast.dayIconRes));
            // For a high of 25 and a low of 18 this is formatTemperature(25), then " / ", then
            // formatTemperature(18).
            String temperature = WeatherFormat.formatTemperature(forecast.highTemp) + " / " + WeatherFormat.formatTemperature(forecast.lowTemp);
            (dailyForecastHolder.tempText).setText((temperature));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = ViewInflater.inflate(parent, R.layout.layout_push_daily_item, parent, false);
        return (RecyclerView.ViewHolder)(new DailyForecastHolder(view));
    }

    @Override
    public int getItemCount()
    {
        // Fixed at three, whatever the list size: extra rows bind nothing, and entries past the
        // third are never shown.
        return 3;
    }

    final public class DailyForecastHolder extends RecyclerView.ViewHolder
    {
        // Adapter that created this holder
        final DailyForecastAdapter adapter = DailyForecastAdapter.this;
        public AppCompatImageView icon = null;
        public AppCompatTextView dateText = null;
        public AppCompatTextView descText = null;
        public AppCompatTextView tempText = null;

        public DailyForecastHolder(View itemView)
        {
            super(itemView);
            this.icon = itemView.findViewById(R.id.item_weather_icon);
            this.dateText = itemView.findViewById(R.id.item_date_tv);
            this.descText = itemView.findViewById(R.id.item_weather_desc_tv);
            this.tempText = itemView.findViewById(R.id.item_weather_temp_tv);
        }
    }
}
