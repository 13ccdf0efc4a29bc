package handlers;

/**
 * Where a reported error came from.
 */
public interface ErrorSource {
}
