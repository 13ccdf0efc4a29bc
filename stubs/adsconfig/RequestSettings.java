// Stand-in for the ad network SDK's request configuration (the SDK is not served): the test
// device ids ad requests would carry.
package adsconfig;

import java.util.ArrayList;
import java.util.List;

public final class RequestSettings {
    public final List<String> testDeviceIds;

    public RequestSettings(List<String> testDeviceIds) {
        this.testDeviceIds = new ArrayList<>(testDeviceIds);
    }
}
