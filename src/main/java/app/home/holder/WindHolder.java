/*
 * Sets up the wind row once in initView. It titles the row with the wind label and the current
 * speed unit, hides the more button, and binds a horizontal list to a new DailyForecastAdapter2.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderWindBinding;

import app.weather.main.DailyForecastAdapter2;
import app.common.WeatherFormat;

public final class WindHolder extends HolderBase<LayoutMainHolderWindBinding> {
    public WindHolder(View itemView) {
        super(itemView);
    }

    /**
     * Null until initView runs; public so the adapter behind listRv can be reached from outside
     * the holder.
     */
    public DailyForecastAdapter2 adapter;

    @Override
    public void initView() {
        // The unit is read only here. If getWindSpeedUnit returns "m/s", the title ends with " (
        // m/s )", and a later unit change shows only after initView runs again.
        String format = itemView.getResources().getString(R.string.wind) + " ( " + WeatherFormat.getWindSpeedUnit() + " )";
        binding.titleView.tvTitle.setText(format);
        binding.titleView.viewMore.setVisibility(View.GONE);

        binding.listRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new DailyForecastAdapter2(itemView.getContext());
        binding.listRv.setAdapter(adapter);
    }
}
