// Stand-in for the ad network SDK's media content (the SDK is not served): the media of a native
// ad, whose client (a) tells its width to height ratio (c).
package o8;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public final class t2_2 {
    public final Api a;
    public final Drawable image;

    public t2_2(float aspectRatio, Drawable image) {
        this.a = new Api(aspectRatio);
        this.image = image;
    }

    /** The media content's client. */
    public static final class Api {
        private final float aspectRatio;

        Api(float aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public float c() throws RemoteException {
            return aspectRatio;
        }
    }
}
