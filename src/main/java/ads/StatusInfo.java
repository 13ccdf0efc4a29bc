package ads;

/**
 * A status code with an optional message and extra data.
 */
public final class StatusInfo {
    public final int statusCode;
    public final String message;
    public final Object data;

    private StatusInfo(int statusCode, String message, Object data) {
        this.statusCode = statusCode;
        this.message = message;
        this.data = data;
    }

    public static StatusInfo create(int statusCode, String message, Object data) {
        return new StatusInfo(statusCode, message, data);
    }
}
