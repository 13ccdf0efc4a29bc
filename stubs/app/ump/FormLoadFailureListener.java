// Stand-in for the consent SDK's form-load failure listener (the SDK is not served).
package app.ump;

public interface FormLoadFailureListener {
    void onConsentFormLoadFailure(FormError error);
}
