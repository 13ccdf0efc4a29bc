package camera;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * A camera move made by the maps' camera update factory, held as the factory's wrapped object.
 * (The maps library's own CameraUpdate can be made only inside its package.)
 */
public final class CameraUpdate {

    public final IObjectWrapper wrapper;

    public CameraUpdate(IObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
