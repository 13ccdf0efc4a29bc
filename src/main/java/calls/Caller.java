package calls;

/**
 * Calls one Java member (method, constructor or field accessor) with an argument array.
 */
public interface Caller<M> {

    M getMember();

    Object call(Object[] args) throws Exception;
}
