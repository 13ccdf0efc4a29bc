package appbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns the app bar's offset callbacks into a state: EXPANDED at offset 0, COLLAPSED at the full
 * scroll range, IDLE in between. onStateChanged is called on every offset change, with the state
 * and the raw offset.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    public State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            currentState = State.COLLAPSED;
        } else {
            currentState = State.IDLE;
        }
        onStateChanged(appBarLayout, currentState, verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
