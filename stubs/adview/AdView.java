// Stand-in for the ad network SDK's banner view (the SDK is not served): a plain view container
// that never receives an ad.
package adview;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
