package weather.ui.holder;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderWindyBinding;

/**
 * Base of the main list's Windy radar card.
 */
public abstract class WindyCardBase<T extends BaseLayoutMainHolderWindyBinding> extends CityRepository<T> {
    public static final int VIEW_TYPE = 0;

    protected WindyCardBase(View itemView) {
        super(itemView);
    }
}
