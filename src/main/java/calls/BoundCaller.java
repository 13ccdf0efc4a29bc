package calls;

/**
 * A caller whose receiver is already bound, so its arguments hold no receiver.
 */
public interface BoundCaller {
}
