// Stand-in for the ad network SDK's ad request (the SDK is not served): built from its builder,
// it carries the request data (field a) that a load turns into a request parcel.
package h8;

import android.os.Bundle;

public class e_2 {
    public final a_2.Data a;

    public e_2(a_2 builder) {
        this.a = new a_2.Data(new Bundle(builder.extras));
    }

    /** The builder of a request. */
    public static class a_2 {
        final Bundle extras = new Bundle();

        public a_2() {
        }

        /** The data of a built request. */
        public static final class Data {
            public final Bundle extras;

            Data(Bundle extras) {
                this.extras = extras;
            }
        }
    }
}
