// Stand-in for the ad network SDK's native ad loader (the SDK is not served): the request parcel
// factory (a), the context (b) and the loader client (c); a loads one ad for a request.
package h8;

import android.content.Context;

import o8.d0_2;
import o8.s3;

public final class d_2 {
    public final s3 a = s3.a;
    public final Context b;
    public final d0_2 c;

    public d_2(Context context, d0_2 client) {
        this.b = context;
        this.c = client;
    }

    public void a(e_2 request) {
        c.K4(a.a(b, request.a), 1);
    }
}
