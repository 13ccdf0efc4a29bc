package base;

/**
 * Runs what it is handed.
 */
public interface Invoker {
    void invoke(Object target);
}
