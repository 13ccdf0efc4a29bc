/*
 * Runs one of three jobs chosen by kind, casting target to the type that job needs, so kind and
 * target must match: 0 inflates an hourly item view with a ForecastAdapter's inflater into the
 * ViewCache pool, 1 hands a search activity's city list to its adapter and shows its result list,
 * and any other kind refreshes a MarsView.
 */
package forecast.adapter;

import android.view.View;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.view.mars.MarsView;

import app.weather.daily.ViewCache;

public final class ForecastTask implements Runnable {
    public final int kind;
    public final Object target;

    public ForecastTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Pre-inflate an hourly item view into the shared pool
                View view = ((ForecastAdapter) this.target).inflater.inflate(R.layout.base_layout_daliy_hourly_detail_item_2, null, false);
                ViewCache.cachedItemViews.add(view);
                break;
            case 1:
                ActivityCitiesSearchBase searchBase = (ActivityCitiesSearchBase) this.target;
                searchBase.searchAdapter.setItems(searchBase.cityList);
                ((ActivityCitiesSearchBaseBinding) searchBase.viewBinding).searchRecycler.setVisibility(View.VISIBLE);
                break;
            default:
                MarsView.refresh((MarsView) this.target);
                break;
        }
    }
}
