// Stand-in for the consent SDK's form-loaded listener (the SDK is not served).
package app.ump;

public interface FormLoadListener {
    void onConsentFormLoaded(ConsentForm form);
}
