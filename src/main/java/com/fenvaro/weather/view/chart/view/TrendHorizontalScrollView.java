package com.fenvaro.weather.view.chart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Scrolls a trend chart sideways, keeps the chart's current entry in step with the scroll, and
 * tells its listener the scroll state: STATE_SCROLLING while moving, STATE_IDLE once it stops.
 */
public class TrendHorizontalScrollView extends HorizontalScrollView {
    public static final int STATE_SCROLLING = 0;
    public static final int STATE_IDLE = 1;

    public interface ScrollListener {
        void onUvIndexPageChanged(int position);
    }

    private TrendLineChartView lineChartView;
    private ScrollListener listener;
    /** Set by the screen per chart (false for visibility); stored for the screen to read. */
    public boolean minDataType = true;
    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onUvIndexPageChanged(STATE_IDLE);
            }
        }
    };

    public TrendHorizontalScrollView(Context context) {
        super(context);
    }

    public TrendHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineChartView(TrendLineChartView chart) {
        this.lineChartView = chart;
    }

    public void setMinDataType(boolean minDataType) {
        this.minDataType = minDataType;
    }

    public void setOnScrollStateChangedListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (lineChartView != null) {
            lineChartView.setScrollOffset(l);
        }
        if (listener != null) {
            listener.onUvIndexPageChanged(STATE_SCROLLING);
            // The state turns idle 100 ms after the last scroll change.
            removeCallbacks(idleCheck);
            postDelayed(idleCheck, 100);
        }
    }
}
