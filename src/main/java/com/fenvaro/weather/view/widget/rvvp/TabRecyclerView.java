/*
 * A horizontal tab strip tied to a ViewPager2. setupViewPager registers pageCallback, which keeps
 * selectedTab equal to the pager's current page. setTabAdapter wraps the given adapter in
 * TabItemAdapter, which forwards data changes and gives each bound tab a click listener that
 * reaches tabClickListener. linkViews adds a scroll link for the strip and one for the pager to
 * linkManager once each has an adapter. Because it runs after both setup calls, their order does
 * not matter. onDraw gives the selected tab's bounds to every indicator painter.
 */
package com.fenvaro.weather.view.widget.rvvp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.widget.scrolllink.RecyclerScrollLink;
import app.widget.scrolllink.ScrollLinkManager;
import app.widget.scrolllink.TabItemClickListener;
import app.widget.scrolllink.TabOffsetListener;
import app.widget.scrolllink.ViewPagerScrollLink;

/**
 * A horizontal strip of tabs for a ViewPager2. The strip and the pager scroll together, a tab click
 * selects its page, and the indicator painters draw under the selected tab.
 */
public class TabRecyclerView extends RecyclerView {

    /**
     * Receives the clicked tab's position and the tab selected at that moment.
     */
    public interface TabClickListener {
        void onTabClick(int position, int selectedTab);
    }

    public interface OffsetListener {
        void update();
    }

    /**
     * Draws the indicator of the selected tab inside the given rect (the tab's bounds).
     */
    public abstract static class IndicatorPainter {
        public abstract void onDraw(Canvas canvas, RectF rectF, int position);
    }

    public TabClickListener tabClickListener;
    /**
     * Adapter position of the selected tab; the indicator is drawn under it.
     */
    public int selectedTab;
    public int verticalOffset;
    public int totalScrollRange;
    public final List<OffsetListener> offsetListeners = new ArrayList<>();
    public final List<IndicatorPainter> indicatorPainters = new ArrayList<>();
    /**
     * Its scrollHelpers map is keyed by view, and linkViews checks it so each view gets only one
     * link.
     */
    public final ScrollLinkManager linkManager = new ScrollLinkManager();
    public final RectF indicatorRect = new RectF();
    public ViewPager2 viewPager;
    /**
     * When set, a tab click animates the pager to the tab's page however far away it is.
     */
    public boolean scrollPageAnim;
    /**
     * Told of every scroll of the strip, after the strip's own listeners.
     */
    public final List<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();

    public final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Tracking the pager here keeps the indicator under the page shown, whether the page
            // changed by swipe or by a click.
            selectedTab = position;
            invalidate();
        }
    };

    public TabRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public TabRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; turning that off lets the indicator be drawn.
        setWillNotDraw(false);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // By default a tab click shows its page.
        tabClickListener = new TabClickListener() {
            @Override
            public void onTabClick(int position, int selected) {
                // The position check skips a click whose tab has no adapter position (-1).
                if (viewPager != null && position >= 0) {
                    // Smooth scrolling is used only when scrollPageAnim is set or the target is
                    // next to the current page. For example, with page 2 selected, a click on 3
                    // animates but a click on 6 jumps.
                    viewPager.setCurrentItem(position, scrollPageAnim || Math.abs(position - selected) <= 1);
                }
            }
        };
    }

    public void setupViewPager(ViewPager2 pager) {
        // The old pager's callback is removed so that pager no longer moves the selection.
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        viewPager = pager;
        if (pager != null) {
            // Selection starts at the pager's current page, because no page-selected event has
            // arrived yet.
            selectedTab = pager.getCurrentItem();
            pager.registerOnPageChangeCallback(pageCallback);
        }
        linkViews();
    }

    public void setScrollPageAnim(boolean scrollPageAnim) {
        this.scrollPageAnim = scrollPageAnim;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Extra listeners added here hear every scroll after RecyclerView's own listeners.
        for (RecyclerView.OnScrollListener listener : scrollListeners) {
            listener.onScrolled(this, dx, dy);
        }
    }

    public void setTabAdapter(RecyclerView.Adapter adapter) {
        // The wrapper takes the place of the given adapter, so tab clicks go through it.
        setAdapter(new TabItemAdapter(adapter));
        linkViews();
    }

    public void setupAppBarLayout(AppBarLayout appBarLayout) {
        appBarLayout.addOnOffsetChangedListener(new TabOffsetListener(this));
    }

    /**
     * Links the strip's scroll with the pager's once both have adapters.
     */
    public void linkViews() {
        // Each view's link is added once, and only when that view has an adapter. An earlier call
        // that found no adapter is made up for by the next call.
        if (getAdapter() != null && !linkManager.scrollHelpers.containsKey(this)) {
            linkManager.scrollHelpers.put(this, new RecyclerScrollLink(linkManager, this));
        }
        if (viewPager != null && viewPager.getAdapter() != null && !linkManager.scrollHelpers.containsKey(viewPager)) {
            linkManager.scrollHelpers.put(viewPager, new ViewPagerScrollLink(linkManager, viewPager));
        }
    }

    public void updateOffsets() {
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorPainters.isEmpty()) {
            return;
        }
        // There is no holder when the selected tab is not laid out, for example when it is
        // scrolled out of view; then no indicator is drawn.
        ViewHolder holder = findViewHolderForAdapterPosition(selectedTab);
        if (holder == null) {
            return;
        }
        View child = holder.itemView;
        for (IndicatorPainter painter : indicatorPainters) {
            // The rect is reset before each painter, because a painter may change it.
            indicatorRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            painter.onDraw(canvas, indicatorRect, selectedTab);
        }
    }

    /**
     * Wraps the tab adapter and makes each tab clickable.
     */
    public class TabItemAdapter extends RecyclerView.Adapter<ViewHolder> {
        public final TabRecyclerView outer = TabRecyclerView.this;
        public final RecyclerView.Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        public TabItemAdapter(RecyclerView.Adapter adapter) {
            this.inner = adapter;
            // Changes to the wrapped adapter are passed on so the strip updates with it.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move is passed on as a full change rather than a move.
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, position);
            // The click listener is set again on every bind, so a recycled view gets a listener
            // for the holder it now belongs to.
            holder.itemView.setOnClickListener(new TabItemClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }
    }
}
