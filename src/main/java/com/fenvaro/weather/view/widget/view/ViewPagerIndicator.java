/*
 * setViewPager stores the pager and hooks an adapter observer that re-measures the row when the
 * pages change, plus a page listener that records the current position and the scroll fraction.
 * onMeasure sizes the row from getCount. onDraw centres the dots and blends opacity between the
 * current dot and the next one by that fraction, so the highlight slides while the user swipes.
 */
package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.weather.main.WeatherPagerAdapter;

/**
 * A row of dots under the main screen title, one per page of the attached pager. The current
 * page's dot is drawn opaque, the others translucent; the row follows the pager while it scrolls.
 */
public class ViewPagerIndicator extends View {
    public ViewPager viewPager;
    public int position;
    /**
     * Fraction from 0 to 1 scrolled from position toward the following page.
     */
    public float offset;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius and gap are set in pixels from 2.5 dp and 6 dp; at density 2 that is a 5 px radius
     * and a 12 px gap.
     */
    public float radius;
    public float spacing;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 2.5f * density;
        spacing = 6f * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        if (pager != null) {
            // Taken from the pager at once, so the right dot is lit before any scroll callback
            // arrives.
            position = pager.getCurrentItem();
            // The row is measured again when the pages change.
            if (pager.getAdapter() != null) {
                pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        requestLayout();
                        invalidate();
                    }
                });
            }
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
                    // pos is the page at the left of the visible area and the offset is how far
                    // the next page has moved in.
                    position = pos;
                    offset = positionOffset;
                    invalidate();
                }

                @Override
                public void onPageSelected(int pos) {
                    position = pos;
                    // The offset is cleared so the selected dot draws fully opaque until the next
                    // scroll callback.
                    offset = 0f;
                    invalidate();
                }
            });
        }
        invalidate();
    }

    /**
     * Returns 0 when there is no pager or no adapter.
     */
    public int getCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        // The main pager repeats its pages for endless swiping: one dot per city.
        if (adapter instanceof WeatherPagerAdapter) {
            return ((WeatherPagerAdapter) adapter).getPageCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At least one dot is measured, so the view keeps a size with no pages. Example: 3 dots of
        // radius 5 with gaps of 12 give 3*10 + 2*12 = 54 px plus padding.
        int count = Math.max(getCount(), 1);
        int width = (int) (count * radius * 2 + (count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        // A single page needs no indicator.
        if (count <= 1) {
            return;
        }
        float rowWidth = count * radius * 2 + (count - 1) * spacing;
        // The row is centred in the view, and then the start is shifted by one radius to the first
        // dot's centre.
        float startX = (getWidth() - rowWidth) / 2f + radius;
        float cy = getHeight() / 2f;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        // The modulo maps the repeated pages of the endless main pager onto the dot row; with 3
        // cities, position 7 lights dot 1.
        int current = position % count;
        for (int i = 0; i < count; i++) {
            // Right-to-left layouts mirror the order of the slots.
            int slot = rtl ? count - 1 - i : i;
            float cx = startX + slot * (radius * 2 + spacing);
            // The current dot weighs 1 - offset and the next one weighs offset; the modulo lets
            // the last page blend into the first dot. With offset 0.25 the current dot gets 0.75
            // and the next gets 0.25.
            float weight = i == current ? 1f - offset : (i == (current + 1) % count ? offset : 0f);
            paint.setColor(0xFFFFFFFF);
            // Alpha runs from 102 at weight 0 to 255 at weight 1; a weight of 0.75 gives 216.
            paint.setAlpha((int) (102 + 153 * weight));
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
