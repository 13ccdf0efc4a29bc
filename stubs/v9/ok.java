// Stand-in for the ad network SDK's app-open flag holder (the SDK is not served): d.e() tells
// whether background loading may be used; it may not.
package v9;

public final class ok {
    public static final ok d = new ok(Boolean.FALSE);

    private final Object value;

    private ok(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
