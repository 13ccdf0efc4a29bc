/*
 * Gives the pager one SimpleOnPageChangeListener at construction, which forwards each page
 * selection and each return to the idle scroll state to a list of OnPageChangedListeners. Callers
 * add and remove listeners in that list. Listeners are called in the order they were added.
 */
package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The ViewPager of the main screen and of the paged detail screens. Besides the ViewPager
 * listeners it tells its OnPageChangedListeners which page was selected and when a swipe came to
 * rest.
 */
public class MainViewPager extends ViewPager {

    public interface OnPageChangedListener {
        void onPageChanged(int position);

        void onPageIdle();
    }

    /**
     * A listener is held here until removeOnPageChangedListener is called with it.
     */
    public final List<OnPageChangedListener> pageChangedListeners = new ArrayList<>();

    public MainViewPager(Context context) {
        this(context, null);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The loop runs over a copy, so a listener can add or remove listeners during the
                // callback without breaking the iteration.
                for (OnPageChangedListener listener : new ArrayList<>(pageChangedListeners)) {
                    listener.onPageChanged(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the settle to idle is forwarded; dragging and settling states are ignored.
                // Idle is reported each time scrolling stops, even if the page did not change.
                if (state == SCROLL_STATE_IDLE) {
                    for (OnPageChangedListener listener : new ArrayList<>(pageChangedListeners)) {
                        listener.onPageIdle();
                    }
                }
            }
        });
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        // Null and repeated listeners are ignored, so each listener gets each event once.
        if (listener != null && !pageChangedListeners.contains(listener)) {
            pageChangedListeners.add(listener);
        }
    }

    public void removeOnPageChangedListener(OnPageChangedListener listener) {
        pageChangedListeners.remove(listener);
    }
}
