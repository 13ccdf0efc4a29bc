package handlers;

/**
 * Told of an error: where it came from, the object it concerns, and the error itself.
 */
public interface ErrorHandler {
    void report(ErrorSource source, Object target, Throwable error);
}
