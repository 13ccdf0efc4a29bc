package app.image;

import android.graphics.Bitmap;

/**
 * Image loading entry point; its callers only take part through {@link Callback}, which receives
 * the decoded bitmap (null when loading failed).
 */
public final class ImageLoader {

    public interface Callback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
