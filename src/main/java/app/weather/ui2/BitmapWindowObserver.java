/*
 * One target field serves two roles, and each instance must be built for one of them. As an image
 * loader callback, the target is a weak reference to an ImageView that receives the loaded bitmap.
 * As an observer, the target is an ActivityJmaVolcano whose window background is set from a
 * resource id, skipping -1.
 */
package app.weather.ui2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.app06.base.ui.activity.ActivityJmaVolcano;

import app.image.ImageLoader;

import java.lang.ref.WeakReference;

public final class BitmapWindowObserver implements Observer, ImageLoader.Callback {
    public final Object target;

    public BitmapWindowObserver(Object target) {
        this.target = target;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        WeakReference ref = (WeakReference) target;
        ImageView view = (ImageView) ref.get();
        // A null bitmap, or a view that has already been collected, leaves the image unchanged.
        if (bitmap != null && view != null) {
            view.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onChanged(Object o) {
        ActivityJmaVolcano activity = (ActivityJmaVolcano) target;
        Integer value = (Integer) o;
        if (value.intValue() != -1) {
            activity.getWindow().setBackgroundDrawableResource(value);
        }
    }
}
