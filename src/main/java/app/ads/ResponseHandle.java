package app.ads;

/**
 * A response an event refers to.
 */
public interface ResponseHandle {
}
