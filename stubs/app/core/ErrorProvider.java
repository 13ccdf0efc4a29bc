// Stand-in for the consent SDK's failed-request holder (the SDK is not served): hands out the
// error of a consent request when the failure is reported.
package app.core;

public interface ErrorProvider {
    ConsentError getError();
}
