// Stand-in for the consent SDK's form error (the SDK is not served): a code and a message.
package app.ump;

public final class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
