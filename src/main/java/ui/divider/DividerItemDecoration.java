/*
 * Draws a solid divider after each visible RecyclerView child. getItemOffsets reserves dividerSize
 * pixels below each item, or to its right when orientation is not 1. onDraw paints a rectangle in
 * that gap with the shared paint, reusing one Rect for every child. The constructor fixes
 * orientation at 1, so the vertical-list branch is the one taken.
 */
package ui.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public int dividerSize = 1;
    public final int orientation;
    public final Rect bounds;
    /**
     * Inset in pixels from the left edge only; the line still runs to the right padding edge.
     */
    public int padding;
    public final Paint paint;

    // Constructor using int color and int padding (px)
    public DividerItemDecoration(int color, int paddingPx) {
        this.bounds = new Rect(0, 0, 0, 0);
        this.paint = new Paint();
        this.orientation = 1;
        this.padding = paddingPx;
        this.dividerSize = 1;

        paint.setColor(color);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The reserved gap equals the painted thickness, so the line fills exactly the space added
        // between items.
        if (this.orientation == 1) {
            outRect.set(0, 0, 0, this.dividerSize);
        } else {
            outRect.set(0, 0, this.dividerSize, 0);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent) {
        int left, right, top, bottom, childCount;
        View child;
        RecyclerView.LayoutParams params;

        if (this.orientation == 1) {
            // In a list 300 px wide with no padding and padding 16, each line spans x from 16 to
            // 300.
            left = parent.getPaddingLeft() + this.padding;
            right = parent.getWidth() - parent.getPaddingRight();
            childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                child = parent.getChildAt(i);
                params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Adding bottomMargin places the line just below the child's margin, inside the
                // gap that getItemOffsets reserved.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + this.dividerSize;
                this.bounds.set(left, top, right, bottom);
                canvas.drawRect(this.bounds, this.paint);
            }
        } else {
            top = (parent.getPaddingTop());
            bottom = (parent.getHeight() - parent.getPaddingBottom());
            childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                child = parent.getChildAt(i);
                params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The horizontal case mirrors the vertical one: a line just past the right margin,
                // spanning the parent's padded height.
                left = child.getRight() + params.rightMargin;
                right = left + this.dividerSize;
                this.bounds.set(left, top, right, bottom);
                canvas.drawRect(this.bounds, this.paint);
            }
        }
    }
}
