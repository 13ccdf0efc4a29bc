// Stand-in for the ad network SDK's request data builder (the SDK is not served): its extras and
// the test device ids (d).
package o8;

import android.os.Bundle;

import java.util.HashSet;

public final class h2_2 {
    public final Bundle a = new Bundle();
    public final HashSet<String> d = new HashSet<>();

    public h2_2() {
    }
}
