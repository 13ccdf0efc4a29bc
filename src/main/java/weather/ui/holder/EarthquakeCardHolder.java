/*
 * Binds the earthquake layer for the card's city. updateData stores new SkyData and then either
 * finishes a deferred bind or, when the card is already bound to another city, points the layer at
 * the new city id without binding again. bindCard sends the city id to the earthquake layer, binds
 * it, fades the layout in and hides the progress bar. bound and boundId together stop the same
 * city from being bound twice.
 */
package weather.ui.holder;

import android.util.Log;

import android.view.View;


import app.apod.SkyData;
import app.layer.LayerController;
import app.scene.LayerRegistry;
import app.tree.CityEntry;
import app.weather.tasks.HolderCallback;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderEarthQuakeBinding;

public abstract class EarthquakeCardHolder<T extends BaseLayoutMainHolderEarthQuakeBinding> extends CityRepository<T> {
    public static final int VIEW_TYPE;

    public boolean bound = false;
    /**
     * -1 means no city has been bound yet.
     */
    public int boundId = -1;
    public boolean hasData = false;

    public final HolderCallback retryAction = new HolderCallback(this, 2);

    static {
        VIEW_TYPE = 0;
    }

    public EarthquakeCardHolder(View itemView) {
        super(itemView);
    }

    public final void updateData(SkyData card) {
        // A change in stateApp between the old and new data clears bound, so the next bindCard
        // binds again even for the same city.
        if (this.skyData != null && card != null && this.skyData.stateApp != card.stateApp) {
            this.bound = false;
        }

        // The data is stored before either branch, so bindCard and the city lookup below both read
        // the new card.
        this.skyData = card;
        if (delayedBind) {
            // 之前没完成绑定所以此次先补绑
            bindCard();
        } else {
            // 之前是绑定好了的，则看看要不要更新数据
            CityEntry almanac = card != null ? card.getCity() : null;
            // Stays -1 when card or its city is null.
            int cityId = -1;
            if (almanac != null) {
                cityId = almanac.cityData.id;
            }
            // Example: bound to city 5 and the new card has city 7, so the layer switches to 7 and
            // boundId becomes 7 while bound stays true; a null card gives cityId -1 and the layer
            // is switched to -1.
            if (boundId != -1 && bound && boundId != cityId) {
                // 此种情况下已经UI已经绑定好了，但却是切换了城市，也会走到该方法，这情况不发送绑定命令(layer.bind())，而只更新城市(layer.updateCityId())
                LayerRegistry.earthquake.updateCityId(binding.earthQuakeLayout, cityId);
                this.boundId = cityId;
            }
        }
    }

    public boolean delayedBind = false;

    /**
     * 绑定UI
     */
    public final void bindCard() {
        SkyData bindData = this.skyData;
        if (bindData == null) return;
        CityEntry almanac = bindData.getCity();
        if (almanac == null) {
            return;
        }

        int cityId = almanac.cityData.id;
        // Returns early when this city is already bound, so repeated calls do nothing.
        if (boundId == cityId && bound) {
            return;
        }

        Log.d("BaseHolderMainEarthquak", "bindCard: " + cityId);

        LayerController earthQuakeController = LayerRegistry.earthquake;
        // The city id is set before bind so the layer binds for this city.
        earthQuakeController.updateCityId(this.binding.earthQuakeLayout, cityId);
        earthQuakeController.bind(this.binding.earthQuakeLayout, -1);
        // Fades the layout to full opacity over 300 ms.
        this.binding.earthQuakeLayout.animate().alpha(1f).setDuration(300).start();
        this.binding.earthQuakePb.setVisibility(View.GONE);

        // Set only after a full bind, so an early return leaves the old state in place.
        this.bound = true;
        this.boundId = cityId;
    }

}
