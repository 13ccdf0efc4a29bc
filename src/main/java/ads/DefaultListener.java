package ads;

/**
 * The listener used when a caller registers none.
 */
public final class DefaultListener {
}
