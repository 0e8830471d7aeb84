package app.startup;

import app.emoji.InitCallback;

/** Starts loading emoji metadata and reports to the callback (emoji2 EmojiCompat.MetadataRepoLoader). */
public interface AppInitializer {
    /**
     * A failure is reported through initCallback.onFailed with its cause.
     */
    void initialize(InitCallback initCallback);
}
