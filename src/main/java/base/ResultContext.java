package base;

/**
 * Where a result handed to a ResultHandler came from.
 */
public interface ResultContext {
}
