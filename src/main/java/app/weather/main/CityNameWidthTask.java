package app.weather.main;

import android.view.View;

import com.fenvaro.weather.app06.base.databinding.LayoutManageLocationItemBinding;

/**
 * Posted once a city row is laid out: caps the name and country lines to the room the row's city
 * view leaves beside its icon, notice mark and temperature, so long names scroll in place.
 */
public final class CityNameWidthTask implements Runnable {
    public final ManageLocationAdapter.LocationViewHolder holder;

    public CityNameWidthTask(ManageLocationAdapter.LocationViewHolder holder) {
        this.holder = holder;
    }

    private static int shownWidth(View view) {
        return view.getVisibility() == View.GONE ? 0 : view.getWidth();
    }

    @Override
    public final void run() {
        LayoutManageLocationItemBinding binding = holder.binding;
        int width = binding.itemCityView.getWidth() - shownWidth(binding.itemWeatherIcon)
                - shownWidth(binding.itemNoticeIv) - shownWidth(binding.itemWeatherTemp);
        if (width > 0) {
            binding.itemLocationName.setMaxWidth(width);
            binding.itemLocationCountryName.setMaxWidth(width);
        }
    }
}
