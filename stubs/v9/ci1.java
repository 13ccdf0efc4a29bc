// Stand-in for the ad network SDK's pending request state (the SDK is not served): c records the
// failure that ended it, r0 whether it succeeded.
package v9;

public class ci1 {
    public Throwable failure;
    public boolean succeeded;

    public void c(Throwable e) {
        failure = e;
    }

    public void r0(boolean succeeded) {
        this.succeeded = succeeded;
    }
}
