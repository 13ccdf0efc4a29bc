package app.weather.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import app.weather.daily.DailyWeatherFragment;
import model.DailyForecast;

/**
 * Page count comes from the fragments list. pageCount and infinite are only stored here and do not
 * change getItemCount().
 */
public final class PagerFragmentAdapter extends FragmentStateAdapter {
    public final ArrayList fragments = new ArrayList();
    public final boolean infinite;
    /**
     * The default of 3 is always overwritten by the constructor.
     */
    public int pageCount = 3;

    public PagerFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, boolean infinite, int pageCount) {
        super(fragmentManager, lifecycle);
        this.pageCount = pageCount;
        this.infinite = infinite;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    /**
     * One daily page per entry: the page shows that day's forecast.
     */
    @Override
    public final Fragment createFragment(int position) {
        DailyWeatherFragment fragment = new DailyWeatherFragment();
        fragment.dailyData = (DailyForecast) this.fragments.get(position);
        return fragment;
    }
}
