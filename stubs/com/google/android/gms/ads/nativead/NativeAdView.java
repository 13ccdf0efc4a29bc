// Stand-in for the ad network SDK's native ad view (the SDK is not served): a frame that knows
// which of its views show which asset of the native ad set on it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private v8.b_2 mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View advertiserView;
    private View starRatingView;
    private v8.c_2 nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public v8.b_2 getMediaView() {
        return mediaView;
    }

    public void setMediaView(v8.b_2 view) {
        mediaView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    /**
     * Only stores the ad, unlike the SDK's NativeAdView, which registers it with the asset views
     * set above so that impressions and clicks on them are tracked.
     */
    public void setNativeAd(v8.c_2 ad) {
        nativeAd = ad;
    }

    public v8.c_2 getNativeAd() {
        return nativeAd;
    }
}
