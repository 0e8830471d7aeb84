package app.upload;

/** Upload job holding its event store (datatransport Uploader); the member MultiCallback 3 reads. */
public final class UploadTask {
    /**
     * Stored as given, with no type or null check here.
     */
    public final Object eventStore;

    public UploadTask(Object eventStore) {
        this.eventStore = eventStore;
    }
}
