package listener;

/**
 * Told by ActionReceiver (type 5) that the broadcast it was registered for has arrived.
 */
public interface BroadcastListener {
    /**
     * No intent is passed; only the arrival is reported.
     */
    void onBroadcast();
}
