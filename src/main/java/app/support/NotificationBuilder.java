package app.support;

/**
 * Text limits of notification fields.
 */
public final class NotificationBuilder {

    /**
     * The longest text a notification field keeps.
     */
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private NotificationBuilder() {
    }

    /**
     * Cuts text longer than MAX_CHARSEQUENCE_LENGTH to that length; null stays null.
     */
    public static CharSequence limitLength(CharSequence text) {
        if (text == null) {
            return null;
        }
        if (text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }
}
