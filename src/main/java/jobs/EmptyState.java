package jobs;

/**
 * The state of a job that has no handlers yet: active or not.
 */
public final class EmptyState {
    private final boolean isActive;

    public EmptyState(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isActive() {
        return isActive;
    }

    @Override
    public String toString() {
        return "Empty{" + (isActive ? "Active" : "New") + '}';
    }
}
