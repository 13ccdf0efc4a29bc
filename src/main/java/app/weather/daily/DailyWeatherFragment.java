/*
 * Shows one day's forecast: a header with temperature, icon, descriptions and a sun and moon
 * chart, above detail items split across up to three column layouts. onAttach reads the city id,
 * forecast id and column count from the arguments. initViews then resolves the DailyForecast,
 * falling back to SkyData and matching by id, and draws the chart, header and grid in that order.
 * The daytime flag picks day or night fields in updateHeader and populateDetailViews. Detail item
 * views outlive destroyed views in a static pool shared by all instances.
 */
package app.weather.daily;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.apod.SkyData;
import app.common.IconTint;
import app.common.WeatherFormat;
import app.common.DensityUtils;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.util.CollectionUtils;
import app.weather.launch.WeatherIconUtils;
import app.weather.ui.ViewClickDispatcher;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutDaliyHourlyDetailItem1Binding;
import com.fenvaro.weather.base.databinding.FragmentWeatherDailyItemBaseBinding;
import com.fenvaro.weather.base.ui.BaseFragment;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;
import com.fenvaro.weather.view.widget.view.SunMiroVio;

import model.DailyForecast;
import model.DataPoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import moonphase.handlers.DispatchingClickListener;

public class DailyWeatherFragment extends BaseFragment<FragmentWeatherDailyItemBaseBinding> {

    /**
     * Number of detail columns. It is 2 unless the spanCount argument says otherwise, and only a
     * value of 3 also fills and shows listThree.
     */
    public int spanCount = 2;
    /**
     * true selects the day fields of dailyData, and false selects the night fields.
     */
    public boolean daytime = true;

    /**
     * dailyId and cityId are used only when dailyData has not been set before initViews runs.
     */
    public String dailyId;
    public DailyForecast dailyData;
    public int cityId;
    /**
     * Copied from the host activity. When true, header icons are loaded by name through
     * WeatherIconUtils instead of from a resource id.
     */
    public boolean animIcon;
    public boolean switchVisible;
    /**
     * Formatter obtained from i_2.z(); it is switched to the city's time zone when that city is
     * found.
     */
    public SimpleDateFormat timeFormat;
    /**
     * Header temperature text size captured on the first updateHeader call, where 0 means it has
     * not been captured yet.
     */
    private float defaultTempTextSize;

    // Detail item views kept from destroyed views so they can be reused
    public static final ArrayList recycledViews = new ArrayList<>();

    public DailyWeatherFragment() {
        new Handler();
    }

    @Override
    public final void initViews() {

        // Turning off parent-hierarchy animation stops layout transitions in these containers from
        // also animating their ancestors.
        binding.layoutContent.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.layoutHeader.viewDailyHeader.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.layoutHeader.switchDn.content.getLayoutTransition().setAnimateParentHierarchy(false);

        // The day/night switch is shown only when the forecast has night data.
        boolean switchVisible = this.dailyData != null && this.dailyData.hasNight;
        if (this.dailyData == null) {
            // -1 is the default when city_id is missing from the arguments. Without any arguments,
            // cityId stays 0 and the SkyData lookup still runs.
            if (cityId == -1) {
                return;
            }
            SkyData skyData = new SkyData();
            skyData.load(cityId);
            List<DailyForecast> moonDataList = skyData.getListMoon();
            if (!CollectionUtils.isEmpty(moonDataList)) {
                for (DailyForecast moonData : moonDataList) {
                    // The first forecast whose id equals dailyId wins, and each moonData.id must
                    // be non-null for equals to run.
                    if (moonData.id.equals(dailyId)) {
                        this.dailyData = moonData;
                        switchVisible = moonData.hasNight;
                        break;
                    }
                }
            }
        }

        // Nothing is drawn if no forecast matched or the fragment is detached.
        if (this.dailyData == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // The host must be an ActivityWeatherDailyBase, because any other activity throws
        // ClassCastException here.
        this.animIcon = ((ActivityWeatherDailyBase) getActivity()).isAnimIcon();
        ((ActivityWeatherDailyBase) getActivity()).switchStyle();

        this.switchVisible = switchVisible;
        this.timeFormat = com.bumptech.glide.manager.i_2.z();
        CityEntry cityEntry = CityManager.findCity(dailyData.cityId);
        if (cityEntry != null) {
            timeFormat.setTimeZone(cityEntry.city.timeZone);
        }

        binding.layoutHeader.switchDn.content.setVisibility(switchVisible ? View.VISIBLE : View.GONE);

        // bindSunMiroVio reads dailyData.cityId, so it must run after the null checks above.
        bindSunMiroVio();
        updateHeader();
        populateDetailViews();
    }

    @Override
    public final void initData() {
        // Both buttons get a handler constructed with this fragment and the value 7.
        binding.layoutHeader.switchDn.btnDay.setOnClickListener(new DispatchingClickListener(this, 7));
        binding.layoutHeader.switchDn.btnNight.setOnClickListener(new ViewClickDispatcher(this, 7));
    }

    public final void updateHeader() {

        if (dailyData == null) {
            return;
        }

        // The size is captured before any setTextSize call, so the night branch can restore it
        // after unit 3 has shrunk the text.
        if (defaultTempTextSize == 0) {
            defaultTempTextSize = binding.layoutHeader.tvDailyTemp.getTextSize();
        }

        if (daytime) {

            // Temperature unit 3 shows the day and night temperatures joined by "/" in 9dp text so
            // both fit.
            if (CityManager.getTempUnit() == 3) {
                String range = WeatherFormat.formatTemperature(dailyData.dayTemp) + "/" + WeatherFormat.formatTemperature(dailyData.nightTemp);
                binding.layoutHeader.tvDailyTemp.setText(range);
                binding.layoutHeader.tvDailyTemp.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(9));
            } else {
                binding.layoutHeader.tvDailyTemp.setText(WeatherFormat.formatTemperature(dailyData.dayTemp));
            }


            if (animIcon) {
                String iconName = WeatherIconUtils.getIconName(dailyData.dayWeatherCode);
                WeatherIconUtils.loadIcon(binding.layoutHeader.ivDailyImage, iconName);
            } else {
                binding.layoutHeader.ivDailyImage.setImageResource(dailyData.dayIconRes);
            }
            binding.layoutHeader.tvDailyDesc.setText(dailyData.dayDesc);
            // The long description appears only when it is present and differs from the short one.
            // Otherwise it is hidden, so a value from the other half of the day does not linger.
            if (!TextUtils.isEmpty(dailyData.dayLongDesc) && !dailyData.dayDesc.equals(dailyData.dayLongDesc)) {
                binding.layoutHeader.tvDailyLongDesc.setVisibility(View.VISIBLE);
                binding.layoutHeader.tvDailyLongDesc.setText(dailyData.dayLongDesc);
            } else {
                binding.layoutHeader.tvDailyLongDesc.setVisibility(View.GONE);
            }
            binding.layoutHeader.switchDn.btnDay.setBackgroundResource(R.drawable.bg_daily_pager_header_switch_dn_selected);
            binding.layoutHeader.switchDn.btnNight.setBackgroundResource(R.drawable.bg_daily_pager_header_switch_dn_unselect);
        } else {

            binding.layoutHeader.tvDailyTemp.setText(WeatherFormat.formatTemperature(dailyData.nightTemp));
            // Restores the size saved in defaultTempTextSize.
            binding.layoutHeader.tvDailyTemp.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTempTextSize);
            if (animIcon) {
                String iconName = WeatherIconUtils.getIconName(dailyData.nightWeatherCode);
                WeatherIconUtils.loadIcon(binding.layoutHeader.ivDailyImage, iconName);
            } else {
                binding.layoutHeader.ivDailyImage.setImageResource(dailyData.nightIconRes);
            }
            binding.layoutHeader.tvDailyDesc.setText(dailyData.nightDesc);
            if (!TextUtils.isEmpty(dailyData.nightLongDesc) && !dailyData.nightDesc.equals(dailyData.nightLongDesc)) {
                binding.layoutHeader.tvDailyLongDesc.setVisibility(View.VISIBLE);
                binding.layoutHeader.tvDailyLongDesc.setText(dailyData.nightLongDesc);
            } else {
                binding.layoutHeader.tvDailyLongDesc.setVisibility(View.GONE);
            }
            binding.layoutHeader.switchDn.btnDay.setBackgroundResource(R.drawable.bg_daily_pager_header_switch_dn_unselect);
            binding.layoutHeader.switchDn.btnNight.setBackgroundResource(R.drawable.bg_daily_pager_header_switch_dn_night_selected);

        }
    }

    public final void populateDetailViews() {
        try {
            if (getActivity() != null) {

                int itemBg = ((ActivityWeatherDailyBase) getActivity()).getPageContentBg();
                // A resource id of 0 means the host supplies no page background, so the default
                // background and margins stay as they are.
                if (itemBg != 0) {
                    binding.itemListLayout.setBackgroundResource(itemBg);
                    // Applies a 10dp margin on all four sides, converted to pixels.
                    int sixteenDegree = (int) DensityUtils.dpToPx(10);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.itemListLayout.getLayoutParams();
                    layoutParams.setMargins(sixteenDegree, sixteenDegree, sixteenDegree, sixteenDegree);
                    binding.itemListLayout.setLayoutParams(layoutParams);
                }

            }

            // Every column is emptied first, so repeated calls do not append duplicate items.
            binding.listOne.removeAllViews();
            binding.listTwo.removeAllViews();
            binding.listThree.removeAllViews();
            if (spanCount == 3) {
                binding.listThree.setVisibility(View.VISIBLE);
            }
            // Pooled views inflated for another host are not reused here.
            for (int j = recycledViews.size() - 1; j >= 0; j--) {
                // The loop runs backwards, so removing index j never shifts an entry that still
                // has to be checked.
                if (((View) recycledViews.get(j)).getContext() != getContext()) {
                    recycledViews.remove(j);
                }
            }
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());

            List<DataPoint> dataPoints;
            if (daytime) {
                // The day details are copied into a new list.
                dataPoints = new ArrayList<>(dailyData.dayDetails);
            } else {
                // At night, a forecast without night data gives an empty grid.
                dataPoints = dailyData.hasNight ? dailyData.getNightDetails() : new ArrayList<>();
            }
            for (int i = 0; i < dataPoints.size(); i++) {
                View detailItemView;
                // The column is i % spanCount. With spanCount 2 and five items, indices 0, 2 and 4
                // go to listOne and 1 and 3 go to listTwo; with spanCount 3, index 2 goes to
                // listThree.
                if (i % spanCount == 0) {
                    // Takes the oldest pooled view first and inflates a new one, with no parent,
                    // only when the pool is empty.
                    detailItemView = !CollectionUtils.isEmpty(recycledViews)
                            ? (View) recycledViews.remove(0)
                            : layoutInflater.inflate(R.layout.base_layout_daliy_hourly_detail_item_1, null);
                    // A pooled view may still sit in a column of a destroyed view, and a view with
                    // a parent cannot be added elsewhere, so it is detached first.
                    if (detailItemView.getParent() != null) {
                        ((ViewGroup) detailItemView.getParent()).removeView(detailItemView);
                    }
                    binding.listOne.addView(detailItemView);
                } else if (i % spanCount == 1) {
                    detailItemView = !CollectionUtils.isEmpty(recycledViews)
                            ? (View) recycledViews.remove(0)
                            : layoutInflater.inflate(R.layout.base_layout_daliy_hourly_detail_item_1, null);
                    if (detailItemView.getParent() != null) {
                        ((ViewGroup) detailItemView.getParent()).removeView(detailItemView);
                    }
                    binding.listTwo.addView(detailItemView);
                } else {
                    detailItemView = !CollectionUtils.isEmpty(recycledViews)
                            ? (View) recycledViews.remove(0)
                            : layoutInflater.inflate(R.layout.base_layout_daliy_hourly_detail_item_1, null);
                    if (detailItemView.getParent() != null) {
                        ((ViewGroup) detailItemView.getParent()).removeView(detailItemView);
                    }
                    binding.listThree.addView(detailItemView);
                }

                // With three columns, each item gets 10px side margins and 16dp top and 12dp
                // bottom margins. The cast requires the columns to be LinearLayouts.
                if (spanCount == 3) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) detailItemView.getLayoutParams();
                    params.setMargins(10, (int) DensityUtils.dpToPx(16), 10, (int) DensityUtils.dpToPx(12));
                    detailItemView.setLayoutParams(params);
                }
                BaseLayoutDaliyHourlyDetailItem1Binding itemBinding = BaseLayoutDaliyHourlyDetailItem1Binding.bind(detailItemView);
                DataPoint dataPoint = dataPoints.get(i);
                itemBinding.ivIcon.setImageResource(dataPoint.iconRes);
                itemBinding.tvTitle.setText(dataPoint.title);
                String value = WeatherFormat.formatValue(dataPoint);
                // An empty formatted value shows "--" instead of a blank.
                if (TextUtils.isEmpty(value)) {
                    itemBinding.tvValue.setText("--");
                } else {
                    itemBinding.tvValue.setText(value);
                }
                itemBinding.tvValueUnit.setText(WeatherFormat.formatUnit(dataPoint));
            }
        } catch (Exception e) {
            // Any failure while building the grid is only logged, and the items added so far stay
            // in place.
            e.printStackTrace();
        }
    }

    public final void bindSunMiroVio() {
        binding.layoutHeader.sunMiroVio.showTimeText = true;
        binding.layoutHeader.sunMiroVio.useIconLayout = true;
        binding.layoutHeader.sunMiroVio.loadIcons();
        // A separate formatter, set to the city's time zone like timeFormat, formats all four
        // times.
        SimpleDateFormat sdf = com.bumptech.glide.manager.i_2.z();
        CityEntry cityEntry = CityManager.findCity(dailyData.cityId);
        if (cityEntry != null) {
            sdf.setTimeZone(cityEntry.city.timeZone);
        }

        String srTime = sdf.format(new Date(dailyData.sunriseTime));
        String ssTime = sdf.format(new Date(dailyData.sunsetTime));
        // A moonrise or moonset of 0 means there is no time and shows a dashed placeholder, while
        // sunrise and sunset are always formatted.
        String mrTime = dailyData.moonriseTime == 0 ? "- - : - -" : sdf.format(new Date(dailyData.moonriseTime));
        String msTime = dailyData.moonsetTime == 0 ? "- - : - -" : sdf.format(new Date(dailyData.moonsetTime));

        binding.layoutHeader.sunMiroVio.setDefLineColor(Color.WHITE);
        // Each marker icon is tinted white to match the white default line colour.
        binding.layoutHeader.sunMiroVio.setIcons(
                IconTint.tint(binding.layoutHeader.sunMiroVio.getContext().getDrawable(R.mipmap.ic_sunrise_chart_sign), Color.WHITE),
                IconTint.tint(binding.layoutHeader.sunMiroVio.getContext().getDrawable(R.mipmap.ic_sunset_chart_sign), Color.WHITE),
                IconTint.tint(binding.layoutHeader.sunMiroVio.getContext().getDrawable(R.mipmap.ic_moonrise_chart_sign), Color.WHITE),
                IconTint.tint(binding.layoutHeader.sunMiroVio.getContext().getDrawable(R.mipmap.ic_moonset_chart_sign), Color.WHITE)
        );
        binding.layoutHeader.sunMiroVio.setTexts(srTime, ssTime, mrTime, msTime);
        SunMiroVio sunMiroVio = binding.layoutHeader.sunMiroVio;
        sunMiroVio.arcColor = -738302;
        sunMiroVio.setMoonShadow(true);
        // The day data and formatter are passed last, after the icons and texts are in place.
        binding.layoutHeader.sunMiroVio.setDailyData(dailyData, sdf);

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments, every field keeps its initial value: spanCount 2, cityId 0 and
        // dailyId null.
        if (getArguments() != null) {
            cityId = getArguments().getInt("city_id", -1);
            dailyId = getArguments().getString("dailyId", "");
            spanCount = getArguments().getInt("spanCount", 2);
        }
    }

    @Override
    public final void onDestroyView() {
        // Every detail item in the three columns goes into the shared pool before the view is torn
        // down. The items stay attached to their old columns until populateDetailViews detaches
        // them for reuse.
        for (int i = 0; i < binding.listOne.getChildCount(); i++) {
            View child = binding.listOne.getChildAt(i);
            recycledViews.add(child);
        }

        for (int i = 0; i < binding.listTwo.getChildCount(); i++) {
            View child = binding.listTwo.getChildAt(i);
            recycledViews.add(child);
        }

        for (int i = 0; i < binding.listThree.getChildCount(); i++) {
            View child = binding.listThree.getChildAt(i);
            recycledViews.add(child);
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
