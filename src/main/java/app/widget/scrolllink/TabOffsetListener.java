/*
 * Mirrors an AppBarLayout's vertical offset and total scroll range into a TabRecyclerView. Only
 * when either value differs from the stored one does it store both, call update on each offset
 * listener and then updateOffsets, so repeated identical callbacks do no work.
 */
package app.widget.scrolllink;

import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class TabOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final TabRecyclerView tabRecyclerView;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        if (tabRecyclerView.verticalOffset != verticalOffset
                || tabRecyclerView.totalScrollRange != totalScrollRange) {
            tabRecyclerView.verticalOffset = verticalOffset;
            tabRecyclerView.totalScrollRange = totalScrollRange;
            for (TabRecyclerView.OffsetListener listener : tabRecyclerView.offsetListeners) {
                listener.update();
            }
            tabRecyclerView.updateOffsets();
        }
    }

    public TabOffsetListener(TabRecyclerView tabRecyclerView) {
        this.tabRecyclerView = tabRecyclerView;
    }
}
