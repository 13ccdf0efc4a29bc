package ui.refresh;

/**
 * The refresh layout as its refresh and state listeners see it.
 */
public interface RefreshKernel extends RefreshLayout {
}
