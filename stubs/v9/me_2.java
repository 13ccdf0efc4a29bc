// Stand-in for the ad network SDK's app-open load listener (the SDK is not served): passes a load
// failure for its ad unit to the app's load callback.
package v9;

public class me_2 {
    public final j8.a_2.a_3 a;
    public final String b;

    public me_2(j8.a_2.a_3 callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }

    public void failed(h8.j_2 error) {
        if (a != null) {
            a.h(error);
        }
    }
}
