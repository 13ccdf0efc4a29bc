package ads;

/**
 * Receives a status.
 */
public interface StatusReceiver {

    void onStatus(StatusInfo status);
}
