package ui.refresh;

/**
 * The refresh layout as its load-more listener sees it; the listener casts it back to the
 * layout it came from.
 */
public interface RefreshContainer extends RefreshLayout {
}
