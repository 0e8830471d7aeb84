/*
 * Pairs a value with a string key and orders entries by the key alone; note that the constructor
 * takes the value first.
 */
package trie;

public final class SortedEntry implements Comparable {
    public final String key;
    public final Object value;

    public SortedEntry(Object value, String key) {
        this.key = key;
        this.value = value;
    }

    public final int compareTo(Object obj) {
        SortedEntry other = (SortedEntry) obj;
        return this.key.compareTo(other.key);
    }
}
