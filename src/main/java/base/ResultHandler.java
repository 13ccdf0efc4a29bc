package base;

/**
 * Takes a result together with its context.
 */
public interface ResultHandler {
    void accept(Object payload, ResultContext context);
}
