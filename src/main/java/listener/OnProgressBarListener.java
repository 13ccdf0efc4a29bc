package listener;

/**
 * Told when a progress bar's value changes.
 */
public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
