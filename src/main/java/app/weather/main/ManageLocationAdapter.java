/*
 * Binds CityEntry rows for the city manage list, using the items, editMode and itemListener it
 * inherits from BaseDetailAdapter. bindItem fills a whole row. A bind with payloads runs only one
 * small update, chosen by the first payload string: SWITCH_MODE lays the row out for the current
 * mode, REFRESH_NOTICE redraws the notify markers, REFRESH_MANAGE_LISTENER renews the button
 * listeners and REFRESH_TEMP rewrites the temperature. The notify city id in AppPreferences
 * decides which row shows the notice icon or the filled bell. The row's click listeners capture
 * the holder, entry and position current at bind time.
 */
package app.weather.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppPreferences;
import app.common.WeatherFormat;
import app.weather.adapter.BaseDetailAdapter;
import app.weather.launch.WeatherIconUtils;
import app.tree.CityEntry;

import cn.thonor.ctshttqyg.R;

import app.util.CollectionUtils;

import com.fenvaro.weather.app06.base.databinding.LayoutManageLocationItemBinding;

import app.common.DensityUtils;

import forecast.ForecastLoader;

import java.util.List;

import model.CityData;
import model.DailyForecast;

/**
 * Rows for the city manage screen. The editMode flag switches rows between plain display and the
 * mode that shows move and notify buttons.
 */
public final class ManageLocationAdapter extends BaseDetailAdapter {

    public final LayoutInflater inflater;

    public ManageLocationAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new LocationViewHolder(inflater.inflate(R.layout.layout_manage_location_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        LocationViewHolder wet = (LocationViewHolder) holder;
        // Only the first payload is checked. A non-empty list whose first payload is unknown
        // changes nothing, and an empty list falls back to a full bind.
        if (!CollectionUtils.isEmpty(payloads)) {
            if ("SWITCH_MODE".equals(payloads.get(0))) {
                wet.updateMode(position);
            } else if ("REFRESH_NOTICE".equals(payloads.get(0))) {
                wet.updateNotice(position);
            } else if ("REFRESH_MANAGE_LISTENER".equals(payloads.get(0))) {
                // After a move, the row's buttons act on its new position.
                CityEntry entry = (CityEntry) items.get(position);
                wet.binding.itemNotifyBtn.setOnClickListener(new NotifyClickListener(wet, entry, position));
                wet.binding.itemRemoveBtn.setOnClickListener(new RemoveClickListener(wet, entry, position));
            } else if ("REFRESH_TEMP".equals(payloads.get(0))) {
                // Any exception from the lookup or formatting is printed and leaves the old
                // temperature text in place.
                try {
                    CityEntry entry = (CityEntry) items.get(position);
                    List<DailyForecast> dailyForecasts = ForecastLoader.getDailyForecasts(entry.getWeatherData());
                    if (!CollectionUtils.isEmpty(dailyForecasts)) {
                        DailyForecast forecast = dailyForecasts.get(0);
                        String maxTempStr = WeatherFormat.formatTemperature(forecast.maxTemp);
                        String minTempStr = WeatherFormat.formatTemperature(forecast.minTemp);
                        // Maximum comes before minimum, joined by a slash. Unlike bindItem, the
                        // text is set as is, without Html.fromHtml.
                        String temp = maxTempStr + "/" + minTempStr;
                        wet.binding.itemWeatherTemp.setText(temp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    public final class LocationViewHolder extends BaseViewHolder {

        public LayoutManageLocationItemBinding binding;
        final ManageLocationAdapter adapter;

        public LocationViewHolder(View v) {
            super(v);
            binding = LayoutManageLocationItemBinding.bind(v);
            adapter = ManageLocationAdapter.this;
        }

        @Override
        public void bindItem(int position) {
            // A null entry returns before anything is set, leaving the recycled row's old content.
            CityEntry item = (CityEntry) items.get(position);
            if (item == null) return;
            CityData cityData = item.cityData;

            final String cityName = cityData.cityName;
            String countryName = "";
            // Builds the second line. With city A, region B and country C it is "B, C". If the
            // region equals the city or the country, it is just the country. It stays empty when
            // the city name also equals the country.
            if (cityName.equals(cityData.region) || cityData.region.equals(cityData.country)) {
                if (!cityName.equals(cityData.country))
                    countryName = cityData.country;
            } else {
                countryName = cityData.region + ", " + cityData.country;
            }

            final String finalCountryName = countryName;
            // The task is queued on the UI thread, so it runs after this method has set the texts
            // below.
            binding.itemCityView.post(new CityNameWidthTask(this));
            binding.itemLocationName.setText(cityName);
            binding.itemLocationCountryName.setText(finalCountryName);

            // With no country line, that view is hidden and the notify button loses its bottom
            // margin; otherwise the margin is 9 dp.
            if (TextUtils.isEmpty(finalCountryName)) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.itemNotifyBtn.getLayoutParams();
                lp.bottomMargin = 0;
                binding.itemNotifyBtn.setLayoutParams(lp);
                binding.itemLocationCountryName.setVisibility(View.GONE);
            } else {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.itemNotifyBtn.getLayoutParams();
                lp.bottomMargin = (int) DensityUtils.dpToPx(9);
                binding.itemNotifyBtn.setLayoutParams(lp);
                binding.itemLocationCountryName.setVisibility(View.VISIBLE);
            }


            Drawable gpsDrawable;
            // Located cities get a pin on the right of the name. Other rows clear it, because
            // holders are recycled.
            if (cityData.isLocated) {
                gpsDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_location_pin);
                binding.itemLocationName.setCompoundDrawablesWithIntrinsicBounds(null, null, gpsDrawable, null);
            } else {
                binding.itemLocationName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // Outside edit mode the notify city is marked by the notice icon. In edit mode it is
            // marked by the filled bell on the notify button, and every other row gets the outline
            // bell.
            if (!editMode) {
                if (AppPreferences.getNotifyCityId() == cityData.id) {
                    binding.itemNoticeIv.setVisibility(View.VISIBLE);
                } else {
                    binding.itemNoticeIv.setVisibility(View.GONE);
                }
            } else {
                if (AppPreferences.getNotifyCityId() == cityData.id) {
                    binding.itemNotifyBtn.setImageResource(R.drawable.ic_round_notifications_16);
                } else {
                    binding.itemNotifyBtn.setImageResource(R.drawable.ic_baseline_notifications_none_24);
                }
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.itemNotifyBtn.getLayoutParams();
                lp.bottomMargin = 0;
                binding.itemNotifyBtn.setLayoutParams(lp);
            }

            // The first daily forecast supplies the temperature and icon. Its weather code is kept
            // as the icon's tag, so updateMode can replay the animation later without the
            // forecast. With no forecasts the tag is cleared and the unknown icon is shown.
            List<DailyForecast> dailyForecasts = ForecastLoader.getDailyForecasts(item.getWeatherData());
            if (!CollectionUtils.isEmpty(dailyForecasts)) {
                DailyForecast forecast = dailyForecasts.get(0);
                String maxTempStr = WeatherFormat.formatTemperature(forecast.maxTemp);
                String minTempStr = WeatherFormat.formatTemperature(forecast.minTemp);
                String temp = maxTempStr + "/" + minTempStr;
                binding.itemWeatherTemp.setText(Html.fromHtml(temp));
                binding.itemWeatherIcon.setTag(forecast.weatherCode);
                String wIcon = WeatherIconUtils.getAnimationFileName(forecast.weatherCode);
                WeatherIconUtils.playWeatherAnimation(binding.itemWeatherIcon, wIcon);
            } else {
                binding.itemWeatherTemp.setText("--");
                binding.itemWeatherIcon.setTag(null);
                binding.itemWeatherIcon.setImageResource(R.drawable.ic_weather_code_00_unknown);
            }

            // These listeners hold the position of this bind, so after rows move they must be
            // renewed, as the REFRESH_MANAGE_LISTENER payload does.
            binding.itemNotifyBtn.setOnClickListener(new NotifyClickListener(this, item, position));
            binding.itemRemoveBtn.setOnClickListener(new RemoveClickListener(this, item, position));
            binding.itemManageRoot.setOnClickListener(new ManageItemClickListener(this, item,0));
            // Called last so that updateMode, and the updateNotice it ends with, set the final
            // visibilities and notify-button margin for the current mode over those set above.
            updateMode(position);
        }

        public void updateNotice(int position) {
            CityEntry item = (CityEntry) items.get(position);
            // Edit mode shows the notify button instead of the notice icon, hides the remove
            // button for the located city and draws the bell by notify state. The margin is 0 here
            // and 9 dp outside edit mode.
            if (adapter.editMode) {
                binding.itemNotifyBtn.setVisibility(View.VISIBLE);
                binding.itemNoticeIv.setVisibility(View.GONE);
                if (null != item) {
                    CityData cityData = item.cityData;
                    binding.itemRemoveBtn.setVisibility(cityData.isLocated ? View.GONE : View.VISIBLE);
                    if (AppPreferences.getNotifyCityId() == cityData.id) {
                        binding.itemNotifyBtn.setImageResource(R.drawable.ic_round_notifications_16);
                    } else {
                        binding.itemNotifyBtn.setImageResource(R.drawable.ic_baseline_notifications_none_24);
                    }
                }
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.itemNotifyBtn.getLayoutParams();
                lp.bottomMargin = 0;
                binding.itemNotifyBtn.setLayoutParams(lp);
            } else {
                binding.itemNotifyBtn.setVisibility(View.GONE);
                if (null != item) {
                    CityData cityData = item.cityData;
                    if (AppPreferences.getNotifyCityId() == cityData.id) {
                        binding.itemNoticeIv.setVisibility(View.VISIBLE);
                    } else {
                        binding.itemNoticeIv.setVisibility(View.GONE);
                    }
                }
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.itemNotifyBtn.getLayoutParams();
                lp.bottomMargin = (int) DensityUtils.dpToPx(9);
                binding.itemNotifyBtn.setLayoutParams(lp);

            }
        }

        public void updateMode(int position) {
            // Edit mode hides the temperature and icon and shows the move and notify buttons.
            // Remove-button visibility is left to updateNotice.
            if (adapter.editMode) {
                binding.itemWeatherTemp.setVisibility(View.GONE);
                binding.itemWeatherIcon.setVisibility(View.GONE);
                binding.itemMoveBtn.setVisibility(View.VISIBLE);
                binding.itemNotifyBtn.setVisibility(View.VISIBLE);
                binding.itemNoticeIv.setVisibility(View.GONE);

                // The left padding is half the right: at a density of 2, 12 dp gives 24 px on the
                // right and 12 px on the left.
                int right = (int) DensityUtils.dpToPx(12);
                binding.itemManageRoot.setPadding(right / 2, 0, right, 0);
            } else {
                binding.itemWeatherTemp.setVisibility(View.VISIBLE);
                binding.itemWeatherIcon.setVisibility(View.VISIBLE);
                binding.itemMoveBtn.setVisibility(View.GONE);
                binding.itemRemoveBtn.setVisibility(View.GONE);
                binding.itemNotifyBtn.setVisibility(View.GONE);
                int right = (int) DensityUtils.dpToPx(18);
                binding.itemManageRoot.setPadding(right, 0, right, 0);
                // Leaving edit mode replays the animation for the code bindItem stored as the tag.
                // A null tag skips it, and a non-int tag is caught and printed.
                try {
                    Object object = binding.itemWeatherIcon.getTag();
                    if (object != null) {
                        int wCode = (int) object;
                        String wIcon = WeatherIconUtils.getAnimationFileName(wCode);
                        WeatherIconUtils.playWeatherAnimation(binding.itemWeatherIcon, wIcon);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Every mode switch also refreshes the notify markers and the remove-button
            // visibility.
            updateNotice(position);
        }
    }
}
