package handlers;

/**
 * An error waiting to be reported: its source (an ErrorSource) and the object it concerns.
 */
public final class ErrorRecord {
    public final Object kind;
    public final Object target;

    public ErrorRecord(Object kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
