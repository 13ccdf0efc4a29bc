/*
 * Keeps a navigator view in step with one ViewPager2 at a time. setupWithViewPager moves the page
 * callback and the adapter observer from any earlier pager to the new one. Both listeners write
 * into the shared fields pageCount, currentPosition and positionOffset, then ask for a redraw.
 * updateCount re-reads the adapter's item count whenever items change and pulls the position back
 * into range, so a subclass can draw straight from these fields.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base of the page navigators drawn above a ViewPager2: it follows the pager's page count, current
 * page and scroll offset, and redraws as they change.
 */
public abstract class BaseNavigatorView extends View {
    public int pageCount;
    public int currentPosition;
    public float positionOffset;
    public ViewPager2 viewPager;

    /**
     * onPageScrolled gives the left-hand page of a drag and the fraction (0 to 1) moved towards
     * the next one, so a subclass can draw a position between two pages. onPageSelected moves the
     * position but leaves the last offset as it is.
     */
    public final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            currentPosition = position;
            positionOffset = offset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            invalidate();
        }
    };

    public final RecyclerView.AdapterDataObserver countObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateCount();
        }
    };

    public BaseNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Follows the pager; its adapter must be set first.
     */
    public void setupWithViewPager(ViewPager2 pager) {
        // Detaching first stops the old pager and its adapter from still moving this view.
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageCallback);
            if (viewPager.getAdapter() != null) {
                viewPager.getAdapter().unregisterAdapterDataObserver(countObserver);
            }
        }
        viewPager = pager;
        currentPosition = pager.getCurrentItem();
        positionOffset = 0f;
        pager.registerOnPageChangeCallback(pageCallback);
        // The observer is registered only when an adapter is present. An adapter set after this
        // call is not observed, and the count stays at what updateCount reads here.
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerAdapterDataObserver(countObserver);
        }
        updateCount();
    }

    public void updateCount() {
        // With no pager or no adapter the count is 0. Example: 5 pages and a removal leaving 4
        // turn position 4 into 3. With 0 pages, max(0, -1) keeps the position at 0 rather than -1.
        pageCount = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
        if (currentPosition >= pageCount) {
            currentPosition = Math.max(0, pageCount - 1);
        }
        invalidate();
    }
}
