// Stand-in for the ad network SDK's ad manager client (the SDK is not served): O4 sets the
// app-open load listener, j4 loads an ad for a request parcel.
package o8;

public interface k0_2 {

    void O4(v9.me_2 listener);

    void j4(s3.Parcel request);
}
