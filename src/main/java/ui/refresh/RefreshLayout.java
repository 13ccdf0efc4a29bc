package ui.refresh;

import android.view.ViewGroup;

/**
 * 刷新布局接口<br>
 * Refresh layout interface
 */
@SuppressWarnings({"unused"})
public interface RefreshLayout {

    // Returns the ViewGroup that hosts this refresh layout.
    ViewGroup getLayout();
}
