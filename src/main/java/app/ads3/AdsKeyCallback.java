/*
 * Ad callback that can also be asked to show an ad by key.
 */
package app.ads3;

public interface AdsKeyCallback extends AdsCallback {
    void showAdForKey(String str);
}
