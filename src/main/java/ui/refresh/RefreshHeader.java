/*
 * Refresh component that can also turn dragging on or off.
 */
package ui.refresh;

@SuppressWarnings({"unused"})
public interface RefreshHeader extends RefreshComponent {
    boolean setDragEnabled(boolean enableDrag);
}
