/*
 * Holds two mutable boolean flags, both false until set.
 */
package app.model;

public final class SyncFlags {
    public boolean allowOverlaps;
    public boolean onlyWholeWords;
}
