// Stand-in for the ad network SDK's fallback loader client (the SDK is not served): wraps the empty
// loader, so a load does nothing and nothing is ever loading.
package o8;

public final class w2_2 implements d0_2 {
    public final x2_2 a;

    public w2_2(x2_2 loader) {
        this.a = loader;
    }

    @Override
    public void K4(s3.Parcel request, int count) {
    }

    @Override
    public boolean g() {
        return false;
    }
}
