package weather.ui.holder;

import androidx.cardview.widget.CardView;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderAdBinding;

/**
 * Created with no item view. All three ad flags start false.
 */
public abstract class AdCardHolder<T extends BaseLayoutMainHolderAdBinding> extends CityRepository<T> {
    public boolean adShown;
    public boolean adLoaded;
    public boolean adVisible;
    /** Whether the card's city is in Japan. */
    public boolean isJapan;
    public boolean isHidden;

    protected AdCardHolder() {
        super(null);
    }

    /**
     * Padding of the card: left, top, right, bottom.
     */
    public abstract int[] getPadding();

    /**
     * Asks the ad service for a banner in the card's ad layout.
     */
    public final void setupAd(CardView card) {
        AdsHelper.getInstance(card.getContext()).loadBanner(card.getContext(), binding.itemAdLayout);
    }
}
