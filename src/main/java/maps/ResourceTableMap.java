package maps;

import resdata.ResValue;

/** One name/value pair of a complex resource entry (apk-parser's ResourceTableMap). */
public final class ResourceTableMap {
    public final int kind;
    /** The map's name, a resource id such as an attribute's. */
    public long name;
    public ResValue value;

    /**
     * kind is fixed at creation; name and value are set afterwards.
     */
    public ResourceTableMap(int kind) {
        this.kind = kind;
    }
}
