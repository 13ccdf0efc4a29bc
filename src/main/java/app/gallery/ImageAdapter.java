package app.gallery;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Image list adapter; callers only use its row holder, whose image view receives the loaded
 * bitmap.
 */
public final class ImageAdapter {

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
