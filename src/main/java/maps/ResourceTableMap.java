package maps;

/** One name/value pair of a complex resource entry (apk-parser's ResourceTableMap). */
public final class ResourceTableMap {
    public final int kind;

    public ResourceTableMap(int kind) {
        this.kind = kind;
    }
}
