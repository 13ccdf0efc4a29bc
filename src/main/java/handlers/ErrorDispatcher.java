package handlers;

/**
 * Hands a recorded error to the handler it is given (an ErrorHandler).
 */
public interface ErrorDispatcher {
    void dispatchError(Object errorHandler);
}
