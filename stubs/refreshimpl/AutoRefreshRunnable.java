// Stand-in for the SmartRefreshLayout library's auto-refresh task (1.x is not served): pulls the
// layout's header open and starts refreshing.
package refreshimpl;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AutoRefreshRunnable implements Runnable {
    public final SmartRefreshLayout layout;
    public final float dragRate;
    public final int duration;

    public AutoRefreshRunnable(SmartRefreshLayout layout, float dragRate, int duration) {
        this.layout = layout;
        this.dragRate = dragRate;
        this.duration = duration;
    }

    @Override
    public void run() {
        layout.autoRefresh(dragRate, duration);
    }
}
