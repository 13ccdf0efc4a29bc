// Stand-in for the ad network SDK's native ad loader builder client (the SDK is not served): it
// takes the native ad options (B3), the ad listener (G4) and the loaded listener (z1), and c
// builds the loader client.
package o8;

import com.google.android.gms.internal.ads.zzbdz;

public interface g0_2 {
    void B3(zzbdz options);

    void G4(l3_2 listener);

    void z1(v9.ov listener);

    d0_2 c();
}
