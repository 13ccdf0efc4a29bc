// Stand-in for the ad network SDK's request data (the SDK is not served): built from its builder.
package o8;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class i2_2 {
    public final Bundle extras;
    public final Set<String> testDevices;

    public i2_2(h2_2 builder) {
        this.extras = new Bundle(builder.a);
        this.testDevices = new HashSet<>(builder.d);
    }
}
