package app.ads.appopen;

import app.ads3.AdsKeyCallback;

import bf.e_2;

public final class AnalyticsController extends e_2 {
    public final AppOpenAdManager state;
    public final AdsKeyCallback callback;

    public AnalyticsController(AppOpenAdManager state, AdsKeyCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void c() {
        // Both the dismiss path and the error path clear the ad, the showing flag and the loading
        // flag, so a new load can start and a later ad can show.
        state.setAppOpenAd(null);
        state.loaded = false;
        state.ready = false;
        // The callback is optional and may be null.
        if (callback != null) {
            callback.onAdDismissed();
        }
    }

    @Override
    public final void d(h8.a_2 error) {
        state.setAppOpenAd(null);
        state.loaded = false;
        state.ready = false;
        if (callback != null) {
            callback.showAdForKey(error.toString());
        }
    }

    @Override
    public final void e() {
        if (callback != null) {
            callback.onAdSkipped();
        }
    }
}
