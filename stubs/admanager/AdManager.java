// Stand-in for the ad SDK's ad manager (the ad SDK is not served). A request made through it loads
// nothing: its result is "no ad" (null).
package admanager;

import android.content.Context;

import ads.AdLoadResult;
import ads.AdLoadSource;

public class AdManager {
    public Context adContext;

    public AdManager(Context adContext) {
        this.adContext = adContext;
    }

    /** A request for one ad of the given format; loading it answers "no ad". */
    public AdLoadSource createRequest(Context context, Object request, String format, Object size, Object listener) {
        return () -> {
            AdLoadResult result = new AdLoadResult();
            result.set(null);
            return result;
        };
    }
}
