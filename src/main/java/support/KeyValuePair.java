package support;

/** A key and its value. */
public final class KeyValuePair {
    /**
     * Both fields are mutable and may be null. There is no equals or hashCode, so pairs compare by
     * identity.
     */
    public Object key;
    public Object value;
}
