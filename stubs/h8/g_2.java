// Stand-in for the ad network SDK's banner ad view (the SDK is not served): a base ad view whose
// requests the stand-in network answers with "no fill".
package h8;

import android.content.Context;

public final class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }
}
