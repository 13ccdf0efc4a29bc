/*
 * Links a horizontally scrolling RecyclerView to a ScrollLinkManager by turning its scroll
 * position into a progress from 0 to 1 and back. Scroll events and adapter changes call refresh,
 * which reports progress through dispatchProgress. Scroll-state changes tell the base class
 * whether this view is moving, and applyScroll moves the list to a progress sent by another link.
 */
package app.widget.scrolllink;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollLink extends ScrollLink {

    public RecyclerView recyclerView;
    public RecyclerView.Adapter<?> adapter;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // State 0 is SCROLL_STATE_IDLE; any other state counts as scrolling, which can make
            // this link the manager's main link.
            setScrolling(newState != 0);
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            refresh();
        }
    };
    /**
     * Every adapter change re-reads the scroll metrics, since the content width, and with it the
     * progress, may have changed.
     */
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

    public RecyclerScrollLink(ScrollLinkManager manager, RecyclerView recyclerView) {
        super(manager);
        setRecyclerView(recyclerView);
    }

    @Override
    public final void applyScroll(float sch) {
        // Layout direction 1 is right-to-left; there the progress is mirrored, matching what
        // refresh reports.
        if (recyclerView.getLayoutDirection() == 1) {
            sch = 1.0f - sch;
        }
        float offset = (float) recyclerView.computeHorizontalScrollRange();
        float extent = (float) recyclerView.computeHorizontalScrollExtent();
        float current = (float) recyclerView.computeHorizontalScrollOffset();
        if (offset > extent) {
            // scrollBy takes a delta, so the current offset is subtracted from the target.
            // Example: range 1000, extent 400, offset 300 and sch 0.25 give a target of 150 and
            // scrollBy(-150). When the content fits the viewport, nothing moves.
            recyclerView.scrollBy((int) (((sch * (offset - extent)) - current)), 0);
        }
    }

    public final void refresh() {
        float offset = (float) recyclerView.computeHorizontalScrollRange();
        float extent = (float) recyclerView.computeHorizontalScrollExtent();
        float current = (float) recyclerView.computeHorizontalScrollOffset();
        if (offset > extent) {
            // Example: range 1000, extent 400 and offset 300 give progress 0.5. The range > extent
            // check keeps the divisor positive; when it fails, no progress is sent.
            float sch = current / (offset - extent);
            if (recyclerView.getLayoutDirection() == 1) {
                dispatchProgress(1.0f - sch);
            } else {
                dispatchProgress(sch);
            }
        }
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        // Linking the same view again returns early, so the listeners are not registered twice.
        if (this.recyclerView == recyclerView) {
            return;
        }
        // The old listener and observer are removed before the new view is attached, so a previous
        // view's events no longer reach this link.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(this.scrollListener);
        }
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(this.dataObserver);
        }
        if (recyclerView != null) {
            this.recyclerView = recyclerView;
            this.recyclerView.addOnScrollListener(this.scrollListener);
            RecyclerView.Adapter<?> adapter = this.recyclerView.getAdapter();
            // The adapter must be set before the view is linked.
            if (adapter == null) {
                throw new IllegalStateException("RecyclerView需要先设置Adapter");
            }
            this.adapter = adapter;
            this.adapter.registerAdapterDataObserver(this.dataObserver);
            // Sends the starting progress right away.
            refresh();
            return;
        }
        this.recyclerView = null;
        this.adapter = null;
    }

    @Override
    public final void detach() {
        setRecyclerView(null);
    }
}
