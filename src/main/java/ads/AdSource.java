package ads;

import android.content.Context;

/**
 * Something that holds loaded ads and can let them go: a single ad handler, or a whole ad plug-in
 * with its format groups.
 */
public interface AdSource {
    void clear();

    /**
     * Sets the source up once the user has agreed to the terms; a source that needs no set-up
     * does nothing.
     */
    default void initialize(Context context) {
    }

    /**
     * Starts loading a banner ad and hands back its pending result; a source without banners has
     * none (null).
     */
    default AdLoadResult loadBannerAd() {
        return null;
    }
}
