/*
 * Holder for the daily-forecast card: initView titles it, fills its inner list with a vertical
 * DailyForecastAdapter and sends the title's more button to WeatherClickRouterD.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderDailyBinding;

import app.weather.main.DailyForecastAdapter;
import app.weather.ui.WeatherClickRouterD;

public final class DailyHolder extends HolderBase<LayoutMainHolderDailyBinding> {
    public static final int VIEW_TYPE = 0;
    /**
     * Set in initView, which HolderBase calls from its constructor; the field has no initializer,
     * so nothing overwrites it after that call.
     */
    public DailyForecastAdapter dailyAdapter;

    public DailyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void initView() {
        binding.titleView.tvTitle.setText(itemView.getResources().getString(R.string.daily));
        binding.listRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        dailyAdapter = new DailyForecastAdapter(itemView.getContext());
        binding.listRv.setAdapter(dailyAdapter);
        binding.titleView.viewMore.setOnClickListener(new WeatherClickRouterD(this, 1));
    }


}
