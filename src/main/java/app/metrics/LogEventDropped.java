package app.metrics;

/**
 * A report that stored events were dropped, and why.
 */
public final class LogEventDropped {
    public enum Reason {
        MESSAGE_TOO_OLD,
        MAX_RETRIES_REACHED
    }
}
