package app.weather.tasks;

/**
 * Types of the database jobs the task runnables carry out.
 */
public final class Database {

    private Database() {
    }

    /** A database job, run once by the runnable that holds it. */
    public interface Callback {
        void execute();
    }
}
