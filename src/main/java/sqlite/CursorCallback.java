package sqlite;

/**
 * Marks a holder of a database job that a runnable carries out later.
 */
public interface CursorCallback {
}
