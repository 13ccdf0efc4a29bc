package weather.ui.holder;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderAdBinding;

/**
 * Created with no item view. All three ad flags start false.
 */
public abstract class AdCardHolder<T extends BaseLayoutMainHolderAdBinding> extends CityRepository<T> {
    public boolean adShown;
    public boolean adLoaded;
    public boolean adVisible;

    protected AdCardHolder() {
        super(null);
    }
}
