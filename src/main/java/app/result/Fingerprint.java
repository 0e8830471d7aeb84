package app.result;

/**
 * Keeps a name and the raw bytes of the content; the digest argument is not stored.
 */
public final class Fingerprint {
    public final byte[] data;
    public final String name;

    public Fingerprint(String name, String digest, String content) {
        this.name = name;
        // the normalized value is not kept
        digest.replaceAll("\\s+", "").toLowerCase();
        // Uses the platform default charset, so the bytes can differ between devices.
        this.data = content.getBytes();
    }
}
