package indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * Shows which page of a pager is on screen; subclasses draw it from pageCount, currentPage and
 * positionOffset (how far the pager has moved towards the next page).
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    public int pageCount;
    public int currentPage;
    public float positionOffset;

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Follows the pager's pages and scrolling.
     */
    public void setViewPager(ViewPager pager) {
        pager.addOnPageChangeListener(this);
        pageCount = pager.getAdapter() != null ? pager.getAdapter().getCount() : 0;
        currentPage = pager.getCurrentItem();
        positionOffset = 0f;
        invalidate();
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        currentPage = position;
        positionOffset = offset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        positionOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
