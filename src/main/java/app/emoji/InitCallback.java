package app.emoji;

/** Told how an emoji metadata load ended (emoji2 EmojiCompat.MetadataRepoLoaderCallback); only failure is reported here. */
public abstract class InitCallback {
    /**
     * Gets the cause of the failed load; success is never reported through this type.
     */
    public abstract void onFailed(Throwable throwable);
}
