/*
 * setItems pads the list with offset blank rows at each end and builds one TextView per row. The
 * first row built fixes itemHeight and the wheel's height of displayItemCount rows. Every scroll
 * recolours the middle row. When the finger lifts, scrollerTask polls the scroll position every 50
 * ms until it stops, then snaps to the nearest row and reports the selection. setOffset must come
 * before setItems, since the padding and the row count read offset there.
 */
package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: a scroll view of text rows that snaps to a row. {@link #setOffset} rows
 * of padding above and below keep the selected row in the middle, so 2 * offset + 1 rows show.
 */
public class WheelView extends ScrollView {

    /** Told the wheel's id, the selected position and its text whenever the selection settles. */
    public interface OnWheelViewListener {
        void onSelected(int id, int selectedIndex, String item);
    }

    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int displayItemCount = 3;
    /**
     * Index into the padded items list; the public positions are this value minus offset.
     */
    private int selectedIndex = 1;
    /**
     * Stays 0 until the first row is measured; snapping and highlighting by position are skipped
     * while it is 0.
     */
    private int itemHeight = 0;
    /**
     * Scroll position seen at the previous poll.
     */
    private int initialY;
    private final Runnable scrollerTask;
    /**
     * Poll interval in milliseconds.
     */
    private static final int NEW_CHECK = 50;
    private OnWheelViewListener onWheelViewListener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        linePaint.setColor(Color.parseColor("#FF83CDE6"));
        linePaint.setStrokeWidth(dip2px(1));
        scrollerTask = new Runnable() {
            @Override
            public void run() {
                int newY = getScrollY();
                // An unchanged position between two polls means the scroll has come to rest.
                if (initialY - newY == 0) {
                    if (itemHeight == 0) {
                        return;
                    }
                    // Example with itemHeight 60: at initialY 130 the remainder is 10 (not above
                    // 30), so it scrolls to 120 with index 2 + offset. At initialY 100 the
                    // remainder is 40, so it scrolls up to 120 with index 1 + offset + 1.
                    final int remainder = initialY % itemHeight;
                    final int divided = initialY / itemHeight;
                    if (remainder == 0) {
                        // The scroll is already on a row boundary, so no scroll is needed before
                        // reporting.
                        selectedIndex = divided + offset;
                        onSelectedCallBack();
                    } else if (remainder > itemHeight / 2) {
                        post(() -> {
                            smoothScrollTo(0, initialY - remainder + itemHeight);
                            selectedIndex = divided + offset + 1;
                            onSelectedCallBack();
                        });
                    } else {
                        post(() -> {
                            smoothScrollTo(0, initialY - remainder);
                            selectedIndex = divided + offset;
                            onSelectedCallBack();
                        });
                    }
                } else {
                    // Still moving: the new position is stored and checked again after another
                    // interval.
                    initialY = getScrollY();
                    postDelayed(scrollerTask, NEW_CHECK);
                }
            }
        };
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public List<String> getItems() {
        return items;
    }

    /** Replaces the rows; offset rows of blank padding are added at each end. */
    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        // Each pass adds one blank at the front and one at the end; offset 2 with [a, b] gives
        // ["", "", a, b, "", ""].
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }
        // Set before the rows are created, because the first createView uses it for the wheel
        // height.
        displayItemCount = offset * 2 + 1;
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        // Position 0 lights the row at index offset, which is the first real item.
        refreshItemView(0);
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = dip2px(15);
        tv.setPadding(padding, padding, padding, padding);
        // Only the first row ever created is measured, and itemHeight is never reset, so every row
        // is taken to have that height, including rows from later setItems calls.
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            itemHeight = tv.getMeasuredHeight();
            views.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * displayItemCount));
            applyWheelHeight();
        }
        return tv;
    }

    private void applyWheelHeight() {
        android.view.ViewGroup.LayoutParams lp = getLayoutParams();
        // Before the wheel has layout params, for example before it is added to a parent, its own
        // height is not set here.
        if (lp != null) {
            lp.height = itemHeight * displayItemCount;
            setLayoutParams(lp);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    /** Colours the row in the middle darker than the others. */
    private void refreshItemView(int y) {
        int position = offset;
        if (itemHeight != 0) {
            int remainder = y % itemHeight;
            int divided = y / itemHeight;
            // Rounds to the nearest row the same way the snap does, then adds offset to get the
            // padded index of the row in the middle.
            position = (remainder == 0 ? divided : (remainder > itemHeight / 2 ? divided + 1 : divided)) + offset;
        }
        int childSize = views.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = views.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(position == i ? Color.parseColor("#FF0288CE") : Color.parseColor("#FFBBBBBB"));
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-applies the stored selection once the wheel has a size, so the chosen row is scrolled
        // into the middle.
        setSelection(selectedIndex - offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight > 0) {
            // The canvas is in content coordinates, so adding getScrollY keeps both lines fixed on
            // screen around the middle row. Example: offset 1, itemHeight 60, scrollY 120 draws
            // them at 180 and 240.
            int top = getScrollY() + itemHeight * offset;
            int bottom = getScrollY() + itemHeight * (offset + 1);
            canvas.drawLine(getWidth() / 6f, top, getWidth() * 5 / 6f, top, linePaint);
            canvas.drawLine(getWidth() / 6f, bottom, getWidth() * 5 / 6f, bottom, linePaint);
        }
    }

    private void onSelectedCallBack() {
        if (onWheelViewListener != null) {
            // The listener gets the unpadded index but the text from the padded list.
            onWheelViewListener.onSelected(getId(), selectedIndex - offset, items.get(selectedIndex));
        }
    }

    /** Selects a position of the list given to setItems (padding rows not counted). */
    public void setSelection(int position) {
        final int p = position;
        // The padded index is stored at once and the scroll is posted, so it runs after layout.
        // Scrolling to p rows puts item p in the middle, because offset blank rows sit above it.
        // This path never calls the listener.
        selectedIndex = p + offset;
        post(() -> smoothScrollTo(0, p * itemHeight));
    }

    public String getSelectedItem() {
        return items.get(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex - offset;
    }

    @Override
    public void fling(int velocityY) {
        // Flings travel with a third of the touch velocity.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Polling starts only when a finger lifts, so only touch scrolls end in a selection
            // callback.
            initialY = getScrollY();
            postDelayed(scrollerTask, NEW_CHECK);
        }
        return super.onTouchEvent(ev);
    }

    public OnWheelViewListener getOnWheelViewListener() {
        return onWheelViewListener;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 15 dp at density 2.625 gives 39.375 + 0.5, truncated to 39.
        return (int) (dpValue * scale + 0.5f);
    }
}
