// Stand-in for the ad network SDK's app-open client builder (the SDK is not served): d makes a
// local ad manager client for one ad unit. The stand-in network has no ads, so every load tells
// the listener "no fill".
package o8;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;

public class g_2 {
    private final p_2.Api api;
    private final zzq adSize;
    private final String adUnitId;
    private final v9.qs adapterCreator;

    public g_2(p_2.Api api, Context context, zzq adSize, String adUnitId, v9.qs adapterCreator) {
        this.api = api;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object d(Context context, boolean remote) {
        return new k0_2() {
            private v9.me_2 listener;

            @Override
            public void O4(v9.me_2 l) {
                listener = l;
            }

            @Override
            public void j4(s3.Parcel request) {
                if (listener != null) {
                    listener.failed(new h8.j_2(h8.j_2.ERROR_CODE_NO_FILL, "No ad config.", "com.google.android.gms.ads"));
                }
            }
        };
    }
}
