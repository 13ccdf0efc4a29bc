// Stand-in for the SmartRefreshLayout library's pull-to-refresh layout (its 1.x builds are not
// served). It keeps the member names the app calls and does the real work in a small form: the
// content is dragged down past the header height to refresh and up past the footer height to
// load more; finishing slides it back.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.bumptech.glide.manager.i_2;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import state.MapResultData;
import ui.refresh.RefreshContainer;
import ui.refresh.RefreshKernel;
import weather.radar.callback.PairResultCallback;
import weather.radar.callback.ResultCallback;

public class SmartRefreshLayout extends ViewGroup implements RefreshContainer, RefreshKernel {
    /** Rebound animation duration, ms. */
    public int l = 300;
    /** Refresh enabled. */
    public boolean R = true;
    /** Load-more enabled. */
    public boolean loadMoreEnabled = true;
    /** Header height, px. */
    public int w0;
    /** Footer height, px. */
    public int footerHeight;
    /** Maximum drag rate of the header (drag distance / header height). */
    public float C0 = 2.5f;
    /** Current state. */
    public MapResultData N0 = MapResultData.None;
    /** Time the last refresh or load started. */
    public long P0;
    /** Load-more listener. */
    public i_2 q0;
    public ResultCallback refreshListener;
    public ResultCallback loadMoreListener;
    public PairResultCallback stateListener;

    public View headerView;
    public View footerView;
    public View contentView;
    public int spinner;
    public float touchY;
    public float downY;
    public boolean dragging;
    public final int touchSlop;
    public ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        w0 = (int) (60 * density);
        footerHeight = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only ClassicsHeader and ClassicsFooter children are taken as header and footer in
            // this stub, while the library accepts any child that implements its header or footer
            // interface.
            if (child instanceof ClassicsHeader) {
                headerView = child;
            } else if (child instanceof ClassicsFooter) {
                footerView = child;
            } else if (contentView == null) {
                contentView = child;
            }
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == contentView) {
                child.measure(widthMeasureSpec, heightMeasureSpec);
            } else {
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                        child == headerView ? w0 : footerHeight, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView) {
                child.layout(0, spinner - child.getMeasuredHeight(), width, spinner);
            } else if (child == footerView) {
                child.layout(0, height + spinner, width, height + spinner + child.getMeasuredHeight());
            } else {
                child.layout(0, spinner, width, spinner + height);
            }
        }
    }

    /** Turns load-more off. */
    public final void v() {
        loadMoreEnabled = false;
    }

    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setEnableRefresh(boolean enabled) {
        R = enabled;
    }

    public void setOnRefreshListener(ResultCallback listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(ResultCallback listener) {
        loadMoreListener = listener;
    }

    /** Whether the given enable flag lets pulling start. */
    public final boolean p(boolean enable) {
        return enable && isEnabled();
    }

    /** Moves to a new state and tells the state listener. */
    public final void s(MapResultData state) {
        // Only the state listener hears of the change in this stub; the library also passes each
        // state change to its header and footer so they can update what they show.
        MapResultData old = N0;
        if (old != state) {
            N0 = state;
            if (stateListener != null) {
                stateListener.onPairResult(this, old, state);
            }
        }
    }

    /** Finishes a refresh of the given layout. */
    public static void a(SmartRefreshLayout layout, boolean success) {
        layout.finishRefresh(success);
    }

    /**
     * The success flag is ignored here and the content slides back at once, unlike the library,
     * which hands success to its header to show a finish message before closing.
     */
    public void finishRefresh(boolean success) {
        if (N0 == MapResultData.Refreshing || N0 == MapResultData.RefreshReleased || spinner > 0) {
            s(MapResultData.RefreshFinish);
            animateSpinner(0, new Runnable() {
                @Override
                public void run() {
                    s(MapResultData.None);
                }
            });
        }
    }

    /** Finishes loading more after the given delay. */
    public final void f(int delayed, boolean success, boolean noMoreData) {
        // Both success and noMoreData are ignored in this stub, whereas the library passes success
        // to its footer and, with noMoreData true, puts the layout into its no-more-data state.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (N0 == MapResultData.Loading || N0 == MapResultData.LoadReleased || spinner < 0) {
                    s(MapResultData.LoadFinish);
                    animateSpinner(0, new Runnable() {
                        @Override
                        public void run() {
                            s(MapResultData.None);
                        }
                    });
                }
            }
        }, delayed);
    }

    /** Pulls the header open and starts refreshing, as a user's pull would. */
    public void autoRefresh(float dragRate, int duration) {
        if (N0 != MapResultData.None || !p(R)) {
            return;
        }
        s(MapResultData.PullDownToRefresh);
        animateSpinner((int) (w0 * dragRate), new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        }, duration);
    }

    public void startRefresh() {
        P0 = System.currentTimeMillis();
        s(MapResultData.Refreshing);
        animateSpinner(w0, null);
        if (refreshListener != null) {
            refreshListener.onResult(this);
        }
    }

    public void startLoadMore() {
        P0 = System.currentTimeMillis();
        s(MapResultData.Loading);
        animateSpinner(-footerHeight, null);
        if (q0 != null) {
            q0.o(this);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onResult(this);
        }
    }

    public void moveSpinner(int value) {
        spinner = value;
        requestLayout();
    }

    public void animateSpinner(int to, Runnable end) {
        animateSpinner(to, end, l);
    }

    public void animateSpinner(int to, final Runnable end, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    public boolean contentCanScroll(int direction) {
        return contentView != null && canScrollDeep(contentView, direction);
    }

    public static boolean canScrollDeep(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollDeep(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (N0 != MapResultData.None) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = touchY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && p(R) && !contentCanScroll(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && p(loadMoreEnabled && footerView != null) && !contentCanScroll(1)) {
                    dragging = true;
                }
                touchY = ev.getY();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = touchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (dy > 0 && p(R)) {
                    int max = (int) (w0 * C0);
                    // The finger distance is halved and capped at C0 header heights in this stub,
                    // where the library applies a damping curve to the drag.
                    moveSpinner((int) Math.min(dy / 2, max));
                    s(spinner >= w0 ? MapResultData.ReleaseToRefresh : MapResultData.PullDownToRefresh);
                } else if (dy < 0 && p(loadMoreEnabled && footerView != null)) {
                    moveSpinner((int) Math.max(dy / 2, -footerHeight * C0));
                    s(-spinner >= footerHeight ? MapResultData.ReleaseToLoad : MapResultData.PullUpToLoad);
                }
                touchY = ev.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (N0 == MapResultData.ReleaseToRefresh) {
                    startRefresh();
                    if (refreshListener == null) {
                        // As the library does, a refresh nobody listens to finishes after 3 s.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finishRefresh(true);
                            }
                        }, 3000);
                    }
                } else if (N0 == MapResultData.ReleaseToLoad && (q0 != null || loadMoreListener != null)) {
                    startLoadMore();
                } else {
                    animateSpinner(0, null);
                    s(MapResultData.None);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
