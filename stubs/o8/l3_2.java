// Stand-in for the ad network SDK's ad listener wrapper (the SDK is not served): hands the client's
// load events to the app's ad listener.
package o8;

public final class l3_2 {
    public final h8.c_2 a;

    public l3_2(h8.c_2 listener) {
        this.a = listener;
    }
}
