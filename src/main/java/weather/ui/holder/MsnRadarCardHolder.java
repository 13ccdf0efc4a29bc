/*
 * Base holder for the MSN radar card; it keeps its radar web view and passes a null item view to
 * CityRepository.
 */
package weather.ui.holder;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderMsnBinding;

import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._MsnRadarMapWebView;

public abstract class MsnRadarCardHolder<T extends BaseLayoutMainHolderMsnBinding> extends CityRepository<T> {
    public static final int VIEW_TYPE;

    /**
     * Radar map web view held for this card.
     */
    public _MsnRadarMapWebView webView;

    static {
        VIEW_TYPE = 0;
    }

    protected MsnRadarCardHolder() {
        super(null);
    }
}
