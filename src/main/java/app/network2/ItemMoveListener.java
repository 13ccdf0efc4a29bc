package app.network2;

/**
 * Listens for rows dragged to a new place in a list; its presence on an adapter turns dragging on.
 */
public interface ItemMoveListener {
}
