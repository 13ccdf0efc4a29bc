package state;

/**
 * Answers whether something is ready to be used.
 */
public interface ReadyChecker {
    boolean checkReady();
}
