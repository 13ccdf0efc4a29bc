// Stand-in for the ad network SDK's background app-open load task (the SDK is not served): loads
// like the foreground path, through a local client that has no ads.
package j8;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;

public class b_2 implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final h8.e_2 request;
    private final a_2.a_3 callback;

    public b_2(Context context, String adUnitId, h8.e_2 request, a_2.a_3 callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        o8.k0_2 client = (o8.k0_2) new o8.g_2(o8.p_2.f.b, context, zzq.O0(), adUnitId, new v9.qs()).d(context, false);
        if (client != null) {
            client.O4(new v9.me_2(callback, adUnitId));
            client.j4(o8.s3.a.a(context, request.a));
        }
    }
}
