/*
 * Callback for reporting that a shown ad was dismissed or skipped.
 */
package app.ads3;

public interface AdsCallback {
    void onAdDismissed();

    void onAdSkipped();
}
