// Stand-in for Play Core's asset-pack status helpers (Play Core is not served): the status codes
// are Play Core's (4 completed, 5 failed, 6 canceled).
package status;

public final class StatusChecks {
    private StatusChecks() {
    }

    /** True when a pack's status can no longer change: completed, failed or canceled. */
    public static boolean isTerminal(int status) {
        return status == 4 || status == 5 || status == 6;
    }
}
