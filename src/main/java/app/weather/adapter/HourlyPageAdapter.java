package app.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.apod.Item;
import app.common.WeatherFormat;
import app.weather.launch.WeatherIconUtils;
import app.theme.ThemeUtils;
import app.common.DensityUtils;
import model.DataPoint;
import model.HourlyWeather;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutHourlyPageItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Each page shows one hour: temperature, icon, description, "now" or the hour offset, date, and an
 * inner detail list. The detail list is a grid, or a vertical list when horizontal is set.
 */
public final class HourlyPageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList hours;
    public final SimpleDateFormat dateFormat;
    public int columns = 2;
    public boolean horizontal;
    public boolean useIconCode = false;
    public int rowBackground;

    public final class HourlyPageViewHolder extends RecyclerView.ViewHolder {
        // The adapter that created this holder.
        final HourlyPageAdapter adapter = HourlyPageAdapter.this;
        public BaseLayoutHourlyPageItemBinding binding;

        public HourlyPageViewHolder(View view) {
            super(view);
            this.binding = BaseLayoutHourlyPageItemBinding.bind(view);
        }
    }

    public HourlyPageAdapter(Context context, boolean horizontal, int maxRows, boolean useIconCode, int background) {
        this.context = context;
        this.hours = new ArrayList();
        this.dateFormat = com.bumptech.glide.manager.i_2.u();
        // The maxRows argument is used as the grid span count.
        this.columns = maxRows;
        this.horizontal = horizontal;
        this.useIconCode = useIconCode;
        this.rowBackground = background;
    }

    @Override
    public final int getItemCount() {
        return this.hours.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HourlyPageViewHolder pageHolder = (HourlyPageViewHolder) holder;
        HourlyWeather weather = (HourlyWeather) pageHolder.adapter.hours.get(position);
        if (weather != null) {
            pageHolder.binding.viewHeader.tvMainTemp.setText(WeatherFormat.formatTemperature(weather.temperature));
            // useIconCode picks the icon by name from weatherCode. Otherwise the precomputed
            // iconRes is used.
            if (pageHolder.adapter.useIconCode) {
                String drawableName = WeatherIconUtils.getAnimationFileName(weather.weatherCode);
                WeatherIconUtils.playWeatherAnimation(pageHolder.binding.viewHeader.ivMainIcon, drawableName);
            } else {
                pageHolder.binding.viewHeader.ivMainIcon.setImageResource(weather.iconRes);
            }
            pageHolder.binding.viewHeader.tvMainDescribe.setText(weather.description);
            // Position 0 is the current hour. For later pages the position is the offset, so
            // position 3 replaces "100" with "3". Every "100" in the string is replaced.
            if (position > 0) {
                // The string holds "100" as a placeholder for the hour offset.
                String fmt = pageHolder.adapter.context.getString(R.string.co_after_hours);
                pageHolder.binding.viewHeader.tvHowHour.setText(fmt.replace("100", "" + position));
            } else {
                pageHolder.binding.viewHeader.tvHowHour.setText(R.string.now);
            }
            // Boxed to Long because DateFormat.format(Object) needs a Number.
            pageHolder.binding.viewHeader.tvDate.setText(pageHolder.adapter.dateFormat.format(Long.valueOf(weather.time)));
            ArrayList itemList = new ArrayList();
            for (DataPoint data : weather.getDetails()) {
                itemList.add(new Item(data.iconRes, pageHolder.adapter.context.getString(data.nameRes), WeatherFormat.formatValue(data), WeatherFormat.formatUnit(data)));
            }
            // A new inner adapter is built on every bind, so nothing is carried over from a
            // recycled page.
            RecyclerView.Adapter adapter;
            HourlyDetailAdapter detailAdapter;
            if (!pageHolder.adapter.horizontal) {
                pageHolder.binding.viewHourWeatherRv.setLayoutManager(new GridLayoutManager(pageHolder.adapter.context, pageHolder.adapter.columns));
                detailAdapter = new HourlyDetailAdapter(pageHolder.adapter.context);
                adapter = detailAdapter;
                detailAdapter.items.clear();
                detailAdapter.items.addAll(itemList);
                adapter.notifyItemRangeChanged(0, detailAdapter.getItemCount());
            } else {
                pageHolder.binding.viewHourWeatherRv.setLayoutManager(new LinearLayoutManager(pageHolder.adapter.context, RecyclerView.VERTICAL, false));
                HourlyTipAdapter hourlyTipAdapter = new HourlyTipAdapter(pageHolder.adapter.context);
                adapter = hourlyTipAdapter;
                hourlyTipAdapter.items.clear();
                hourlyTipAdapter.items.addAll(itemList);
            }
            pageHolder.binding.viewHourWeatherRv.setAdapter(adapter);
            // 0 means no background. With one set, the list gets a 10 dp margin on every side. The
            // cast needs the list's parent to be a LinearLayout.
            if (pageHolder.adapter.rowBackground != 0) {
                pageHolder.binding.viewHourWeatherRv.setBackgroundResource(pageHolder.adapter.rowBackground);
                int m = (int) DensityUtils.dpToPx(10.0f);
                ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) pageHolder.binding.viewHourWeatherRv.getLayoutParams();
                params.setMargins(m, m, m, m);
                pageHolder.binding.viewHourWeatherRv.setLayoutParams(params);
            }
            Context context = pageHolder.adapter.context;
            // Applied last, after the inner list is attached, so the theme reaches the whole page
            // view.
            ThemeUtils.applyTheme(pageHolder.itemView, context.getTheme());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HourlyPageViewHolder(LayoutInflater.from(context).inflate(R.layout.base_layout_hourly_page_item, parent, false));
    }
}
