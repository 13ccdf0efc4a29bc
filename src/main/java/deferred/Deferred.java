package deferred;

/**
 * The result of a job run on another thread: the runner completes it with a value or an exception.
 */
public final class Deferred {

    private Deferred() {
    }

    /** A result that is not yet known. */
    public interface Result {
    }

    /** A result the runner completes once, with the value or the failure of the job. */
    public static class Resolver implements Result {
        public Object value;
        public Exception exception;
        public boolean done;

        public synchronized void setResult(Object value) {
            this.value = value;
            this.done = true;
            notifyAll();
        }

        public synchronized void setException(Exception exception) {
            this.exception = exception;
            this.done = true;
            notifyAll();
        }
    }
}
