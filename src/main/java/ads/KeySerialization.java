package ads;

/**
 * A key in a serialized form.
 */
public interface KeySerialization {
}
