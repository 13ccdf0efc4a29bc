// Stand-in for the ad network SDK's native ad loader client (the SDK is not served): K4 loads a
// number of ads for a request parcel, g tells whether a load is still running.
package o8;

public interface d0_2 {
    void K4(s3.Parcel request, int count);

    boolean g();
}
