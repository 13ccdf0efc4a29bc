package page;

import android.view.View;

/**
 * A page of a city pager: it owns one root view and hears the host's start, stop and page
 * changes.
 */
public abstract class BasePageHolder {
    public View rootView;

    public final void setRootView(View view) {
        this.rootView = view;
    }

    public final View getRootView() {
        return rootView;
    }

    public abstract void onStart();

    public abstract void onStop();

    /**
     * The pager settled on a new position.
     */
    public abstract void onPositionChanged(int position);

    public abstract void onPageScrolled(int position);
}
