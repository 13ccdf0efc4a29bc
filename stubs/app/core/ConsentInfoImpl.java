// Stand-in for the consent SDK's consent information (the SDK is not served): no consent is
// needed here, so the status is always 1 (not required).
package app.core;

import app.ump.ConsentInfo;

public final class ConsentInfoImpl implements ConsentInfo {
    public static final int NOT_REQUIRED = 1;

    @Override
    public int getConsentStatus() {
        return NOT_REQUIRED;
    }
}
