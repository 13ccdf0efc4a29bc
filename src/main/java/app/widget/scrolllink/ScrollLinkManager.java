/*
 * Holds the link registered for each view and the link currently leading the scroll. On
 * finalization, the link of each non-null view is removed from the map and detached.
 */
package app.widget.scrolllink;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;

public final class ScrollLinkManager {

    public final HashMap<View, ScrollLink> scrollHelpers = new HashMap<>();

    public ScrollLink mainHelper = null;

    @Override
    public final void finalize() throws Throwable {
        for (View view : new HashSet<>(scrollHelpers.keySet())) {
            if (view == null) {
                continue;
            }
            ScrollLink helper = scrollHelpers.remove(view);
            if (helper != null) {
                helper.detach();
            }
        }
        super.finalize();
    }
}
