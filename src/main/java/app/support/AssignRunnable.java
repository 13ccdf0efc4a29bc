/*
 * Stores a value in a LifecycleCallbacks holder's activity field when run, so the assignment can
 * be posted to a handler.
 */
package app.support;

public final class AssignRunnable implements Runnable {
    public final RecreateHelper.LifecycleCallbacks holder;
    public final Object value;

    @Override
    public final void run() {
        holder.activity = value;
    }

    public AssignRunnable(RecreateHelper.LifecycleCallbacks holder, Object value) {
        this.holder = holder;
        this.value = value;
    }
}
