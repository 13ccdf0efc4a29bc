/*
 * Base for views whose scroll positions are kept in step through a shared ScrollLinkManager.
 * Subclasses report their progress (0 to 1) through dispatchProgress and move to a given progress
 * in applyScroll. setScrolling decides which link is the manager's mainHelper, the one the others
 * follow. While locked, a link neither sends its progress to others nor changes the main link.
 */
package app.widget.scrolllink;

import android.util.Log;

import java.util.HashSet;

public abstract class ScrollLink {
    public final ScrollLinkManager manager;
    public float progress;
    public boolean scrolling = false;
    public boolean locked = false;

    public abstract void applyScroll(float sch);

    public abstract void detach();

    public ScrollLink(ScrollLinkManager manager) {
        this.manager = manager;
    }

    public final void dispatchProgress(float sch) {
        this.progress = sch;
        if (!locked) {
            if (manager.mainHelper == null) {
                Log.d("a", "submitScrollSch: 没有Helper处于主要滚动状态，scrollLinkHelper="
                        + getClass().getSimpleName() + ",sch=" + sch);
                if (sch != 0.0f) {
                    // Only links that have not moved yet follow when no link leads
                    for (ScrollLink link : new HashSet<>(manager.scrollHelpers.values())) {
                        if (link != this && link.progress == 0.0f) {
                            link.applyScroll(sch);
                        }
                    }
                }
            }
            if (this == manager.mainHelper) {
                Log.d("a", "submitScrollSch:Main=" + getClass().getSimpleName() + ", sch=" + sch);
                for (ScrollLink link : new HashSet<>(manager.scrollHelpers.values())) {
                    if (link != this) {
                        link.applyScroll(sch);
                    }
                }
            }
        }
    }

    public final void setScrolling(boolean scrolling) {
        if (locked) {
            return;
        }
        if (scrolling != this.scrolling) {
            this.scrolling = scrolling;
            // The first link to start scrolling becomes main, and only that link clears it when it
            // stops, so a link that starts meanwhile does not take over.
            if (scrolling) {
                if (manager.mainHelper == null) {
                    manager.mainHelper = this;
                }
            } else {
                if (manager.mainHelper == this) {
                    manager.mainHelper = null;
                }
            }
        }
    }
}
