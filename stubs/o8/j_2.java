// Stand-in for the ad network SDK's native ad loader builder (the SDK is not served): d makes a
// local loader builder client for one ad unit. The stand-in network has no ads, so every load
// tells the ad listener "no fill" and delivers no native ad.
package o8;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbdz;

public class j_2 {
    private final p_2.Api api;
    private final String adUnitId;
    private final v9.qs adapterCreator;

    public j_2(p_2.Api api, Context context, String adUnitId, v9.qs adapterCreator) {
        this.api = api;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object d(Context context, boolean remote) {
        return new g0_2() {
            private zzbdz options;
            private l3_2 adListener;
            private v9.ov loadedListener;

            @Override
            public void B3(zzbdz o) {
                options = o;
            }

            @Override
            public void G4(l3_2 l) {
                adListener = l;
            }

            @Override
            public void z1(v9.ov l) {
                loadedListener = l;
            }

            @Override
            public d0_2 c() {
                return new d0_2() {
                    private boolean loading;

                    @Override
                    public void K4(s3.Parcel request, int count) {
                        loading = true;
                        // No ad network: nothing reaches the loaded listener, the load ends in no fill.
                        loading = false;
                        if (adListener != null && adListener.a != null) {
                            adListener.a.b(new h8.j_2(h8.j_2.ERROR_CODE_NO_FILL, "No ad config.", "com.google.android.gms.ads"));
                        }
                    }

                    @Override
                    public boolean g() {
                        return loading;
                    }
                };
            }
        };
    }
}
