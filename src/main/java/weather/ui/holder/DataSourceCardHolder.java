/*
 * Base holder typed to the data-source card binding; it only passes its item view to
 * CityRepository.
 */
package weather.ui.holder;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderDataSourceBinding;

public abstract class DataSourceCardHolder<T extends BaseLayoutMainHolderDataSourceBinding> extends CityRepository<T> {

    public DataSourceCardHolder(View itemView) {
        super(itemView);
    }
}
