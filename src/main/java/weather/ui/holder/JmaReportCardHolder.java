/*
 * Binds the jmaReport layer only for cities whose country code equals JP, ignoring case; any other
 * code hides the card. Null data or a missing city leaves the holder untouched. The visible flag
 * records whether the card was shown.
 */
package weather.ui.holder;

import android.view.View;

import app.apod.SkyData;
import app.layer.LayerController;
import app.scene.LayerRegistry;
import app.tree.CityEntry;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderJmaReportBinding;

public abstract class JmaReportCardHolder<T extends BaseLayoutMainHolderJmaReportBinding> extends CityRepository<T> {
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public JmaReportCardHolder(View itemView) {
        super(itemView);
    }

    public final void bindData(SkyData card) {
        if (card == null) {
            return;
        }

        CityEntry almanac = card.getCity();
        if (almanac == null) {
            return;
        }
        // Stored before the country check, so a hidden card still holds the latest data.
        this.skyData = card;

        String countryCode = almanac.cityData.countryCode;
        // 是否显示卡片
        boolean showCard = "JP".equalsIgnoreCase(countryCode);
        // Records the result so other code can tell a hidden card from a shown one.
        this.visible = showCard;
        if (!showCard) {
            hideCard(binding.holderJmaCard);
            return;
        }
        int cityId = almanac.cityData.id;
        LayerController jmaMap = LayerRegistry.jmaReport;
        // Despite the local name jmaMap, this is the jmaReport layer; the city id is set before
        // bind.
        jmaMap.updateCityId(this.binding.jmaLayout, cityId);
        jmaMap.bind(this.binding.jmaLayout, -1);

        // The progress bar is hidden right after bind is called, without waiting for the layer.
        this.binding.jmaPb.setVisibility(View.GONE);
    }
}
