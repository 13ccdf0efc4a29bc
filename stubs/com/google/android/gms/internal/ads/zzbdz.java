// Stand-in for the ad network SDK's native ad options parcel (the SDK is not served): the options
// a native ad request carries.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzfl;

public final class zzbdz {
    public final int version;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final int mediaAspectRatio;
    public final zzfl videoOptions;
    public final boolean customMuteThisAd;
    public final int adChoicesPlacement;
    public final int swipeGestureDirection;
    public final boolean clickToExpand;

    public zzbdz(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int mediaAspectRatio, zzfl videoOptions, boolean customMuteThisAd, int adChoicesPlacement,
            int swipeGestureDirection, boolean clickToExpand) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.mediaAspectRatio = mediaAspectRatio;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.adChoicesPlacement = adChoicesPlacement;
        this.swipeGestureDirection = swipeGestureDirection;
        this.clickToExpand = clickToExpand;
    }
}
