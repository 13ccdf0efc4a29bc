package ui.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import r0.e0_2;
import r0.q0_2;
import r0.t_2;

public final class PagerInsetsListener implements t_2 {
    public final Rect insets;
    public final ViewPager pager;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.insets = new Rect();
    }

    @Override
    public final q0_2 a(View v, q0_2 insets) {
        // The insets are dispatched to the pager first. When h() holds on the result, it is
        // returned as is and no child is visited.
        q0_2 defDispatch = e0_2.k(v, insets);
        if (defDispatch.h()) {
            return defDispatch;
        }
        // One Rect is reused on every call, so its values are overwritten by the next dispatch.
        final Rect insets2 = this.insets;
        insets2.left = defDispatch.d();
        insets2.top = defDispatch.f();
        insets2.right = defDispatch.e();
        insets2.bottom = defDispatch.c();
        int i = 0;
        // Every child receives the same parent result. Per side, the smallest value any child
        // returns is kept. For example, left 24 with children returning 24 and 0 gives left 0.
        for (final int count = this.pager.getChildCount(); i < count; ++i) {
            final q0_2 childResult =
                    e0_2.c(this.pager.getChildAt(i), defDispatch);
            insets2.left = Math.min(childResult.d(), insets2.left);
            insets2.top = Math.min(childResult.f(), insets2.top);
            insets2.right = Math.min(childResult.e(), insets2.right);
            insets2.bottom = Math.min(childResult.c(), insets2.bottom);
        }
        return defDispatch.i(insets2.left, insets2.top, insets2.right, insets2.bottom);
    }
}
