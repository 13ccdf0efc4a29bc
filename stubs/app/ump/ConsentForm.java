// Stand-in for the consent SDK's consent form (the SDK is not served).
package app.ump;

public interface ConsentForm {
    interface DismissListener {
        /**
         * error is null when the form was closed normally.
         */
        void onFormDismissed(FormError error);
    }
}
