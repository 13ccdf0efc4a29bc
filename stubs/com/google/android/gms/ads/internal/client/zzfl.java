// Stand-in for the ad network SDK's video options parcel (the SDK is not served): the options as
// sent with a native ad request.
package com.google.android.gms.ads.internal.client;

public final class zzfl {
    public final boolean startMuted;

    public zzfl(h8.r options) {
        this.startMuted = options.a;
    }
}
