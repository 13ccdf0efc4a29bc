/*
 * Window insets listener for a ViewPager that offers every page the same insets, so a page that
 * consumes them cannot hide them from the pages after it. The result keeps, for each side, the
 * smallest value any page left, so a side consumed by one page counts as consumed.
 */
package ui.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class PagerInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * Reused across calls to gather the per-side minimum without allocating.
     */
    public final Rect insets;
    public final ViewPager pager;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.insets = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The insets are dispatched to the pager first. When isConsumed() holds on the result, it is
        // returned as is and no child is visited.
        WindowInsetsCompat defDispatch = ViewCompat.onApplyWindowInsets(v, insets);
        if (defDispatch.isConsumed()) {
            return defDispatch;
        }
        final Rect insets2 = this.insets;
        insets2.left = defDispatch.getSystemWindowInsetLeft();
        insets2.top = defDispatch.getSystemWindowInsetTop();
        insets2.right = defDispatch.getSystemWindowInsetRight();
        insets2.bottom = defDispatch.getSystemWindowInsetBottom();
        int i = 0;
        // Every child gets defDispatch itself, not the previous child's result.
        for (final int count = this.pager.getChildCount(); i < count; ++i) {
            final WindowInsetsCompat childResult =
                    ViewCompat.dispatchApplyWindowInsets(this.pager.getChildAt(i), defDispatch);
            // For example, with a top inset of 48, one page returning 0 and another returning 48
            // gives min(0, 48) = 0, so the top is reported as consumed.
            insets2.left = Math.min(childResult.getSystemWindowInsetLeft(), insets2.left);
            insets2.top = Math.min(childResult.getSystemWindowInsetTop(), insets2.top);
            insets2.right = Math.min(childResult.getSystemWindowInsetRight(), insets2.right);
            insets2.bottom = Math.min(childResult.getSystemWindowInsetBottom(), insets2.bottom);
        }
        return defDispatch.replaceSystemWindowInsets(insets2.left, insets2.top, insets2.right, insets2.bottom);
    }
}
