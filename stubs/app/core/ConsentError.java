// Stand-in for the consent SDK's internal error (the SDK is not served): a code and a message
// that become a FormError for the app.
package app.core;

import app.ump.FormError;

public final class ConsentError extends Exception {
    public final int code;

    public ConsentError(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError toFormError() {
        return new FormError(code, getMessage());
    }
}
