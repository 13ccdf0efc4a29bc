package attrs;

import cn.thonor.ctshttqyg.R;

/**
 * Attribute sets of the remote-view template views.
 */
public final class Styleable {
    /**
     * _NotificationRootView: largeLayout, the layout of the expanded notification.
     */
    public static final int[] notificationRootView = {R.attr.largeLayout};
    /**
     * _RemoteClockAnchorView: clockLayout, the layout of the clock that replaces the anchor.
     */
    public static final int[] remoteClockAnchorView = {R.attr.clockLayout};

    private Styleable() {
    }
}
