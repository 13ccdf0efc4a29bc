package app.paging;

import ui.refresh.RefreshKernel;

/**
 * Paging of a list that loads its next page when the user pulls past its end.
 */
public final class PagingHelper {

    private PagingHelper() {
    }

    /**
     * Told when the list asks for its next page; kernel is the refresh layout that asked.
     */
    public interface Listener {
        void onResult(RefreshKernel kernel);
    }
}
