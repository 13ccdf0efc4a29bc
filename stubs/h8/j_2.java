// Stand-in for the ad network SDK's load error (the SDK is not served): an ad error reported when
// a request brings no ad.
package h8;

public class j_2 extends a_2 {
    /** The error code the SDK uses when no ad was available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public j_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
