package common;

/**
 * Launches counted against the interstitial limit; past the limit an interstitial is due.
 */
public final class LaunchCounter {
    public static int count;
    public static int limit;

    private LaunchCounter() {
    }
}
