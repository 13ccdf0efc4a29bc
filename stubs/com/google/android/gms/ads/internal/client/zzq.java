// Stand-in for the ad network SDK's ad size description (the SDK is not served): O0() gives the
// size of an app-open ad, which fills the screen.
package com.google.android.gms.ads.internal.client;

public final class zzq {
    public final String formatString;
    public final boolean isAppOpen;

    private zzq(String formatString, boolean isAppOpen) {
        this.formatString = formatString;
        this.isAppOpen = isAppOpen;
    }

    public static zzq O0() {
        return new zzq("320x50_mb", true);
    }
}
