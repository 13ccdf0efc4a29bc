// Stand-in for the ad network SDK's app-open ad (the SDK is not served). The stand-in network
// never delivers one, so no instance exists; the load callback (a_3) hears only failures.
package j8;

import android.app.Activity;

public abstract class a_2 {

    /** Shows the ad over the activity. */
    public abstract void d(Activity activity);

    /** Sets the callback told about the ad's full-screen content. */
    public abstract void c(bf.e_2 callback);

    /** Told the result of an app-open ad load: i on success, h on failure. */
    public abstract static class a_3 {

        public void i(a_2 ad) {
        }

        public void h(h8.j_2 error) {
        }
    }
}
