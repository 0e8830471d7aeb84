/*
 * Immutable key made of a major and a minor number, carrying a label and an optional payload.
 * Equality, hashing and ordering use only major and minor, so keys that differ only in label or
 * payload are equal.
 */
package app.model;

public final class ItemKey implements Comparable {

    public final int major;
    public final int minor;
    public final String label;
    public final Object payload;

    public ItemKey(int major, int minor, String label, Object payload) {
        this.major = major;
        this.minor = minor;
        this.label = label;
        this.payload = payload;
    }

    public final String formatKey() {
        return this.major + ":" + this.minor;
    }

    @Override
    public final int compareTo(Object other) {
        if (!(other instanceof ItemKey)) {
            return -1;
        }
        // Orders by major first, then by minor: 1:5 comes before 2:0, and 2:3 before 2:7.
        int majorDiff = this.major - ((ItemKey) other).major;
        return majorDiff == 0 ? this.minor - ((ItemKey) other).minor : majorDiff;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ItemKey)) {
            return false;
        }
        return this.major == ((ItemKey) other).major && this.minor == ((ItemKey) other).minor;
    }

    @Override
    public final int hashCode() {
        // Equal keys share major and minor, so they always hash the same. Distinct keys such as
        // 1:2 and 2:1 can collide.
        return (this.major % 100) + (this.minor % 100);
    }

    @Override
    public final String toString() {
        // The payload part is added only when the payload is non-null, for example 3:4=name->x.
        return formatKey() + "=" + this.label + (this.payload != null ? "->" + this.payload : "");
    }
}
