/*
 * Serves prebuilt WeatherMainPagerItem views to a ViewPager and makes paging look endless by
 * repeating the page list 50 times. Every pager position maps back to a page by taking it modulo
 * the page count. Views are reused rather than created: instantiateItem detaches a view from any
 * old parent before adding it. destroyItem only cancels the page's update and leaves the view
 * attached. clear notifies the pager; removePage does not.
 */
package app.weather.main;

import android.view.View;
import android.view.ViewGroup;

import app.weather.pager.WeatherMainPagerItem;

import java.util.ArrayList;

public final class WeatherPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private static final int PRE_ITEM = 50;
    public final ArrayList<WeatherMainPagerItem> pages = new ArrayList<>();

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object obj) {

    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final int getItemPosition(Object object) {
        // A view still in pages reports POSITION_UNCHANGED (-1), and any other reports
        // POSITION_NONE (-2), so the pager drops it after notifyDataSetChanged.
        for (WeatherMainPagerItem page : pages) {
            if (page != null && page.itemView == object) {
                return -1;
            }
        }
        return -2;
    }

    // a single page stays alone, more pages repeat for endless swiping
    @Override
    public final int getCount() {
        // Three pages give 150 positions, one page gives 1, and an empty list gives 0.
        if (pages.size() == 1) {
            return 1;
        } else {
            return pages.size() * PRE_ITEM;
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // With 3 pages, position 7 maps to page 1.
        int index = position % pages.size();
        View weatherItem = pages.get(index).itemView;
        if (weatherItem.getParent() != null) {
            ((ViewGroup) weatherItem.getParent()).removeView(weatherItem);
        }
        container.addView(weatherItem);
        return weatherItem;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        try {
            if (pages.size() > 0 && position >= 0) {
                WeatherMainPagerItem entry = pages.get(position % getPageCount());
                if (entry != null) {
                    entry.cancelUpdate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WeatherMainPagerItem getPageAt(int index) {
        if (index >= 0 && index < pages.size()) {
            return pages.get(index);
        } else if (pages.size() > 0 && index >= pages.size()) {
            // Indexes past the end wrap: index 5 with 3 pages gives page 2. Negative indexes or an
            // empty list give null.
            return pages.get((index) % getPageCount());
        } else {
            return null;
        }
    }

    public int getPageCount() {
        return pages.size();
    }

    public void clear() {
        for (int i = 0; i < getPageCount(); i++) {
            WeatherMainPagerItem weatherItem = pages.get(i);
            if (weatherItem != null) {
                weatherItem.cancelUpdate();
                View v = weatherItem.itemView;
                if (v != null && v.getParent() != null) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
            }
        }
        pages.clear();
        notifyDataSetChanged();
    }

    public void removePage(int index) {
        if (index >= 0 && pages.size() > 0) {
            WeatherMainPagerItem weatherItem = pages.get(index % pages.size());
            if (weatherItem != null) {
                weatherItem.cancelUpdate();
                View v = weatherItem.itemView;
                if (v != null && v.getParent() != null) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
            }
            // The pager is not notified here.
            pages.remove(index % pages.size());
        }
    }
}
