package state;

/**
 * States of a pull-to-refresh layout, from idle through pulling, releasing and refreshing or
 * loading, to finishing.
 */
public enum MapResultData {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshReleased,
    LoadReleased,
    RefreshFinish,
    LoadFinish;

    public boolean isOpening() {
        return this == Refreshing || this == Loading || this == RefreshReleased || this == LoadReleased;
    }

    public boolean isFinishing() {
        return this == RefreshFinish || this == LoadFinish;
    }
}
