/*
 * Lists the cache file suffixes; toString returns the dotted suffix, such as ".zip", for building
 * file names.
 */
package app.network;

public enum FileExtension {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return this.extension;
    }
}
