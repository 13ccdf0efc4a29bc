/*
 * Header card at the top of the home list, covering current conditions, the coming days, an hourly
 * strip, air quality and an alarm banner. The base class binds the layout and calls initView once,
 * which sets up the horizontal hourly list and routes taps on each area to its own listener with
 * this holder and a kind number. updateAqi is called later and reads the city from dataManager,
 * which must be set by then.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderHeaderBinding;

import app.weather.main.HourlyForecastAdapter;
import app.weather.ui.ActionClickListener2;
import app.weather.ui.HolderClickListener;
import app.weather.ui.MultiActionClickListener2;
import app.weather.ui.SettingsClickListener;
import app.weather.ui.WeatherClickRouterA;
import app.weather.ui.WeatherClickRouterB;
import app.weather.ui.WeatherClickRouterC;
import app.weather.ui2.NavigationClickListener;
import app.weather.ui2.WeatherClickListener;
import model.AirQualityData;
import airutil.AirUtils;

public final class HeaderHolder extends HolderBase<LayoutMainHolderHeaderBinding> {

    public static final int VIEW_TYPE = 0;

    public HourlyForecastAdapter hourlyAdapter;

    public String lastSummaryText;
    public String lastUpdateText;

    public HeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void initView() {
        // Stops these layout transitions from animating parent views; getLayoutTransition must
        // return non-null, so both layouts need animated layout changes enabled.
        binding.holderHeader.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.layoutBanner.getLayoutTransition().setAnimateParentHierarchy(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
        binding.headerHourly.listRv.setLayoutManager(linearLayoutManager);
        // Prefetch and view cache are both 30, so up to 30 hourly cells are prepared ahead and
        // kept off screen without rebinding.
        linearLayoutManager.setItemPrefetchEnabled(true);
        linearLayoutManager.setInitialPrefetchItemCount(30);
        binding.headerHourly.listRv.setItemViewCacheSize(30);
        hourlyAdapter = new HourlyForecastAdapter(itemView.getContext());
        binding.headerHourly.listRv.setAdapter(hourlyAdapter);

        binding.headerCurrent.headerClickView.setOnClickListener(new WeatherClickRouterC(this, 2));
        binding.headerCurrent.windTv.setOnClickListener(new WeatherClickRouterA(this, 1));
        binding.headerDaily.tomorrowClickView.setOnClickListener(new ActionClickListener2(this, 3));
        binding.headerDaily.afterClickView.setOnClickListener(new WeatherClickRouterB(this, 3));
        binding.headerHourly.hourlyMoreBtn.setOnClickListener(new WeatherClickListener(this, 1));

        binding.headerAqi.headlineTv.setOnClickListener(new NavigationClickListener(this, 1));
        binding.headerAqi.aqiView.setOnClickListener(new SettingsClickListener(this, 1));

        binding.alarmView.setOnClickListener(new HolderClickListener(this,1));
        binding.alarmCloseBtn.setOnClickListener(new MultiActionClickListener2(this,1));

    }

    /**
     * With no air-quality data both AQI views are hidden and the headline is left as it was; the
     * value is truncated to an int, so 57.8 shows as 57.
     */
    public final void updateAqi(boolean isEn) {
        AirQualityData data = dataManager.getCity().getAirQuality();
        if (data == null) {
            binding.headerAqi.aqiView.setVisibility(View.GONE);
            binding.headerAqi.aqiIcon.setVisibility(View.GONE);
            return;
        }
        int aqi = (int) data.aqi;
        // The isEn path shows the reading as headline text, such as AQI  57  followed by the level
        // label, and hides the badge; the other path shows the number in the badge with its icon
        // tinted by level color and leaves the headline's visibility untouched.
        if (isEn) {
            {
                String resString = "AQI  " + aqi + "  " + itemView.getResources().getString(AirUtils.getAqiStringRes(aqi, 0));
                binding.headerAqi.headlineTv.setText(resString);
            }
            binding.headerAqi.headlineTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            binding.headerAqi.aqiView.setVisibility(View.GONE);

            binding.headerAqi.headlineTv.setVisibility(View.VISIBLE);
            binding.headerAqi.aqiIcon.setVisibility(View.VISIBLE);
        } else {
            binding.headerAqi.holderAqiValueTv.setText(String.valueOf(aqi));
            binding.headerAqi.aqiView.setVisibility(View.VISIBLE);
            binding.headerAqi.holderAqiValueIv.setColorFilter(itemView.getContext().getResources().getColor(AirUtils.getAqiColorRes(aqi, 0)));

        }
    }


}
