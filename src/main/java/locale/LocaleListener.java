package locale;

/** Library-internal callback implemented by InputContentHolder (onIntEvent / forwardEvent). */
public interface LocaleListener {
    /**
     * Carries an int value; forwardEvent carries none.
     */
    void onIntEvent(int value);

    void forwardEvent();
}
