package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the settings screen that reports scrolling to a single listener, like
 * TabLayoutListeningScroll does for its tab strip.
 */
public class SettingScrollView extends ScrollView {
    public TabLayoutListeningScroll.OnScrollChangedListener scrollListener;

    public SettingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(TabLayoutListeningScroll.OnScrollChangedListener l) {
        scrollListener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged();
        }
    }
}
