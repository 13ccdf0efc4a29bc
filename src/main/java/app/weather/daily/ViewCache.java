package app.weather.daily;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

import moon.MoonPageManager;

/**
 * Pools of detail item views inflated ahead of time for the daily pages, so a page can take a
 * view instead of inflating one. The daily screen empties both pools when it is destroyed.
 */
public final class ViewCache {
    /**
     * Views kept for the daily pages.
     */
    public static final ArrayList cachedViews = new ArrayList<>();

    /**
     * Hourly detail item views (base_layout_daliy_hourly_detail_item_2) inflated without a parent.
     */
    public static final ArrayList cachedItemViews = new ArrayList<>();

    private ViewCache() {
    }

    /**
     * The moon calendar's month pages, built once the moon screen is up (see MoonPageManager);
     * ready is set when all five exist, and the moon screen clears them when it closes.
     */
    public static final class Holder {
        public static final ViewCache INSTANCE = new ViewCache();
    }

    public LinearLayout first;
    public LinearLayout second;
    public LinearLayout third;
    public LinearLayout fourth;
    public LinearLayout fifth;
    public boolean ready;

    public LinearLayout create(Context context) {
        return MoonPageManager.Holder.INSTANCE.createPage(context);
    }
}
