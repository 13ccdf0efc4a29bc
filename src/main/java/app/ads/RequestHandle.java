package app.ads;

/**
 * A request an event refers to.
 */
public interface RequestHandle {
}
