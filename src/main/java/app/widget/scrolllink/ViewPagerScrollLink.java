/*
 * Links a ViewPager2 to a ScrollLinkManager, expressing the current page plus its in-page offset
 * as a progress from 0 to 1. Page callbacks and adapter changes update currentPage, pageOffset and
 * itemCount, then report progress. applyScroll turns a progress from another link back into a page
 * and switches to it; switches that come within 100 ms of each other are deferred through a
 * main-thread Handler.
 */
package app.widget.scrolllink;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerScrollLink extends ScrollLink {
    public int currentPage;
    public int itemCount;
    public RecyclerView.Adapter<?> adapter;
    /**
     * Time of the last page switch made by scrollTask, used to decide whether to defer the next
     * one.
     */
    public long lastScrollTime;
    public float pageOffset;
    public ViewPager2 pager;
    /**
     * The latest page requested by applyScroll; scrollTask reads it when it runs, so a deferred
     * run uses the newest value.
     */
    public int targetPage;

    public final ViewPager2.OnPageChangeCallback pageListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public final void onPageScrollStateChanged(int state) {
            // State 0 is SCROLL_STATE_IDLE; any other state counts as scrolling.
            setScrolling(state != 0);
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPage = position;
            pageOffset = positionOffset;
            updateProgress();
        }
    };
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public final void onChanged() {
            refresh();
        }

        @Override
        public final void onStateRestorationPolicyChanged() {
            refresh();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            refresh();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            refresh();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            refresh();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            refresh();
        }
    };
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable scrollTask = new Runnable() {
        @Override
        public final void run() {
            // The pager may be unlinked before a deferred run fires.
            if (pager == null) {
                return;
            }
            lastScrollTime = System.currentTimeMillis();
            pager.setCurrentItem(targetPage);
        }
    };

    public ViewPagerScrollLink(ScrollLinkManager manager, ViewPager2 pager) {
        super(manager);
        setViewPager(pager);
    }

    @Override
    public final void applyScroll(float sch) {
        if (pager != null) {
            // The target page is sch × (itemCount - 1), truncated. With sch 0.5 and 5 items, the
            // target is page 2.
            targetPage = (int) (sch / (1.0f / ((float) (itemCount - 1))));
            long currentTime = System.currentTimeMillis();
            // Page changes within 100 ms of the last one are deferred
            if (currentTime < lastScrollTime || currentTime > lastScrollTime + 100) {
                scrollTask.run();
                return;
            }
            // Removing any pending task first keeps at most one deferred switch, so only the last
            // request in a burst applies.
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, 100);
        }
    }

    public final void refresh() {
        // A missing adapter gives 0 items, which makes updateProgress send nothing.
        itemCount = adapter == null ? 0 : adapter.getItemCount();
        if (pager != null) {
            currentPage = pager.getCurrentItem();
        } else {
            currentPage = 0;
        }
        updateProgress();
    }

    public final void setViewPager(ViewPager2 pager) {
        if (this.pager == pager) {
            return;
        }
        if (this.pager != null) {
            this.pager.unregisterOnPageChangeCallback(this.pageListener);
        }
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(this.dataObserver);
        }
        if (pager == null) {
            this.pager = null;
            this.adapter = null;
            return;
        }
        this.pager = pager;
        this.pager.registerOnPageChangeCallback(this.pageListener);
        RecyclerView.Adapter<?> adapter = this.pager.getAdapter();
        if (adapter == null) {
            // The adapter must be set before the pager is linked.
            throw new IllegalStateException("ViewPager2需要先设置Adapter");
        }
        this.adapter = adapter;
        this.adapter.registerAdapterDataObserver(this.dataObserver);
        refresh();
    }

    public final void updateProgress() {
        // Progress is (page + offset) / (itemCount − 1): with 5 items, page 1 and offset 0.5 it is
        // 1.5 / 4 = 0.375. With 0 or 1 items there is no span to divide by, so nothing is sent.
        if (itemCount > 1) {
            float oneSch = 1.0f / ((float) (itemCount - 1));
            dispatchProgress((((float) currentPage) * oneSch) + (pageOffset * oneSch));
        }
    }

    @Override
    public final void detach() {
        setViewPager(null);
    }
}
