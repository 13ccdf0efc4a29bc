// Stand-in for the ad network SDK's ad listener (the SDK is not served): told when a request
// brought an ad (d) or failed (b). Both do nothing unless overridden.
package h8;

public abstract class c_2 {
    /** A request failed with the given load error. */
    public void b(j_2 error) {
    }

    /** A request brought an ad. */
    public void d() {
    }
}
