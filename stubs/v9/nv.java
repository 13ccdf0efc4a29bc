// Stand-in for the ad network SDK's native ad (the SDK is not served): holds the assets an ad
// brought, with its icon (c). The stand-in network delivers none, so one made by hand has no
// assets.
package v9;

import android.graphics.drawable.Drawable;

import o8.t2_2;

public class nv extends v8.c_2 {
    public Icon c;
    public String advertiser;
    public String body;
    public String callToAction;
    public String headline;
    public t2_2 mediaContent;
    public Double starRating;

    @Override
    public String b() {
        return advertiser;
    }

    @Override
    public String c() {
        return body;
    }

    @Override
    public String d() {
        return callToAction;
    }

    @Override
    public String e() {
        return headline;
    }

    @Override
    public t2_2 f() {
        return mediaContent;
    }

    @Override
    public Double h() {
        return starRating;
    }

    /** A native ad's icon: its drawable (b). */
    public static final class Icon {
        public final Drawable b;

        public Icon(Drawable drawable) {
            this.b = drawable;
        }
    }
}
