/*
 * Posted by SwipeItemLayout.setShowDelete, so it runs after the pending visibility changes. It
 * briefly shows the temporary confirm view, copies menuBaseWidth into menuWidth, and then hides
 * the temporary view with GONE.
 */
package app.swipemenu;

import android.view.View;

public final class MenuSettleRunnable implements Runnable {
    public final SwipeItemLayout swipeItemLayout;
    public final View viewMenuTmp;

    public MenuSettleRunnable(SwipeItemLayout swipeItemLayout, View view) {
        this.swipeItemLayout = swipeItemLayout;
        this.viewMenuTmp = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.viewMenuTmp.setVisibility(View.VISIBLE);
        this.viewMenuTmp.getWidth();
        SwipeItemLayout swipeItemLayout = this.swipeItemLayout;
        swipeItemLayout.menuWidth = swipeItemLayout.menuBaseWidth;
        this.viewMenuTmp.setVisibility(View.GONE);
    }
}
