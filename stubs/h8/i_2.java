// Stand-in for the ad network SDK's base ad view (the SDK is not served): holds the ad size, the
// ad unit id and the listener, and its client (field g) sends a request to the stand-in network,
// which has no ads, so every request ends in "no fill".
package h8;

import android.content.Context;

import adview.AdView;

public class i_2 extends AdView {
    public final Client g = new Client();
    private f_2 adSize;
    private String adUnitId = "";
    private c_2 adListener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public f_2 getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(c_2 listener) {
        this.adListener = listener;
    }

    public c_2 getAdListener() {
        return adListener;
    }

    /** Destroys the view and drops its listener. */
    public void a() {
        adListener = null;
        destroy();
    }

    /** Loads an ad for the request. The stand-in network has none, so the listener hears no fill. */
    public void b(e_2 request) {
        if (adListener != null) {
            adListener.b(new j_2(j_2.ERROR_CODE_NO_FILL, "No ad config.", "com.google.android.gms.ads"));
        }
    }

    /** The view's ad client. */
    public static final class Client {
        public final Settings c = new Settings();
    }

    /** The client's request settings. */
    public static final class Settings {
        public boolean enabled;

        /** Turns the settings on for the next requests. */
        public void a() {
            enabled = true;
        }
    }
}
