// Stand-in for the consent SDK's consent information (the SDK is not served): consent status
// codes are 0 unknown, 1 not required, 2 required, 3 obtained. Here consent is never required.
package app.ump;

public interface ConsentInfo {
    int getConsentStatus();

    interface UpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface FailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
