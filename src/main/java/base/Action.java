package base;

/**
 * A piece of work run on the caller's thread.
 */
public interface Action {
    void perform();
}
