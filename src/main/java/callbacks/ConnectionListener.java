package callbacks;

/**
 * GMS client connection callbacks (library internal), as InputContentHolder forwards them: an int
 * event (connection suspended with a cause) and a plain one (connected).
 */
public interface ConnectionListener {
    /**
     * cause is the suspension reason code as it was forwarded.
     */
    void dispatchInt(int cause);

    void dispatch();
}
