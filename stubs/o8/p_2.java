// Stand-in for the ad network SDK's client entry point (the SDK is not served): f.b is the
// client api that makes ad manager clients.
package o8;

public final class p_2 {
    public static final p_2 f = new p_2();

    public final Api b = new Api();

    private p_2() {
    }

    /** The client api. */
    public static final class Api {
    }
}
