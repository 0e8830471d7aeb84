/*
 * Mutable holder of public primitive fields with no behaviour, read and written directly.
 */
package app.compat;

public final class PrimitiveHolder {
    public long durationMs;

    public int widthPx;

    public int maxLines;

    public float alpha;

    public boolean enabled;

    public int heightPx;

    public int gravity;

    public int flags;
}
