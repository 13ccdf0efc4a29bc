package app.listeners;

/**
 * Both callbacks do nothing by default, so subclasses override only what they need.
 */
public abstract class IntListener {
    public void onFirstValue(int value) {
        // Default implementation (can be overridden by subclasses)
    }

    public void onSecondValue(int value) {
        // Default implementation (can be overridden by subclasses)
    }
}
