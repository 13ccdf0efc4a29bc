package mainthread;

/**
 * Hands out the handler of the main thread.
 */
public interface HandlerProvider {

    Object getMainHandler();
}
