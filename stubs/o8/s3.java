// Stand-in for the ad network SDK's request parcel factory (the SDK is not served): a turns a
// request's data into the parcel sent to the ad server, with the app's package name.
package o8;

import android.content.Context;
import android.os.Bundle;

public final class s3 {
    public static final s3 a = new s3();

    private s3() {
    }

    public Parcel a(Context context, h8.e_2.a_2.Data request) {
        return new Parcel(context.getPackageName(), new Bundle(request.extras));
    }

    public Parcel a(Context context, i2_2 request) {
        return new Parcel(context.getPackageName(), new Bundle(request.extras));
    }

    /** A request as sent. */
    public static final class Parcel {
        public final String packageName;
        public final Bundle extras;

        Parcel(String packageName, Bundle extras) {
            this.packageName = packageName;
            this.extras = extras;
        }
    }
}
