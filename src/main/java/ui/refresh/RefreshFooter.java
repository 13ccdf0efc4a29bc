package ui.refresh;

/**
 * A footer component of a refresh layout.
 */
public interface RefreshFooter extends RefreshComponent {
    // Marks that no more data can be loaded and returns whether the footer took the change.
    boolean setNoMoreData(boolean noMoreData);
}
