// Stand-in for the ad network SDK's precondition helper (the SDK is not served).
package preconditions;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
