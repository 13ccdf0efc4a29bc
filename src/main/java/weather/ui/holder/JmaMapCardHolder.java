/*
 * Binds the jmaMap layer only for cities whose country code equals JP, ignoring case, e.g. "jp"
 * passes and "US" hides the card. Null data or a missing city leaves the holder untouched. The
 * visible flag records the choice.
 */
package weather.ui.holder;

import android.view.View;

import app.apod.SkyData;
import app.layer.LayerController;
import app.scene.LayerRegistry;
import app.tree.CityEntry;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderJmaMapBinding;

public abstract class JmaMapCardHolder<T extends BaseLayoutMainHolderJmaMapBinding> extends CityRepository<T> {
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public JmaMapCardHolder(View itemView) {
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
            hideCard(binding.holderJmaMapCard);
            return;
        }

        int cityId = almanac.cityData.id;
        LayerController jmaMap = LayerRegistry.jmaMap;
        // The city id goes in before bind so the layer binds for that city.
        jmaMap.updateCityId(this.binding.jmaMapLayout, cityId);
        jmaMap.bind(this.binding.jmaMapLayout, -1);

        // The progress bar is hidden right after bind is called, without waiting for the layer to
        // finish.
        this.binding.jmaMapPb.setVisibility(View.GONE);
    }
}
