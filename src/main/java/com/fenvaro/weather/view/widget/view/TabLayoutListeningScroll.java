/*
 * Reports each scroll of the tab strip to one optional listener, after TabLayout has handled the
 * scroll itself.
 */
package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutListeningScroll extends TabLayout {
    public TabLayoutListeningScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnScrollChangedListener{
        void onScrollChanged();
    }

    public OnScrollChangedListener scrollListener;

    /**
     * A later call replaces the earlier listener, and passing null stops the callbacks.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener l) {
        scrollListener = l;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null){
            scrollListener.onScrollChanged();
        }
    }
}
