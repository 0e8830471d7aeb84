package entries;

import app.res.table.ResourceResolver;

import java.util.Locale;

/** One entry of a resource table type (apk-parser's ResourceEntry): header size, flags, key and value. */
public class ResourceEntry {
    public int size;
    public int flags;
    public String key;
    public Object value;

    /** The entry's value as text ("null" when the entry has none). */
    public String localize(ResourceResolver res, Locale desired) {
        // res and desired are ignored here. String.valueOf turns a null value into the text null.
        return String.valueOf(this.value);
    }
}
