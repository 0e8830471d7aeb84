package helpers;

import android.content.Context;
import android.util.TypedValue;

import java.nio.ByteBuffer;

/**
 * Byte-buffer helpers of the resource-table reader (apk-parser's Buffers): unsigned little-endian
 * reads and absolute positioning.
 */
public final class BufferUtils {
    private BufferUtils() {}

    public static void seek(ByteBuffer buffer, long position) {
        // The cast keeps the low 32 bits. The buffer throws if the result is negative or past its
        // limit.
        buffer.position((int) position);
    }

    public static int readUShort(ByteBuffer buffer) {
        // E.g. bytes FF FF read as 65535, not -1.
        return buffer.getShort() & 0xFFFF;
    }

    public static long readUInt(ByteBuffer buffer) {
        // The long result keeps values above Integer.MAX_VALUE, e.g. 0xFFFFFFFF gives 4294967295.
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    /** Material's MaterialAttributes.resolveBoolean: the theme's boolean attribute, or fallback when unset. */
    public static boolean resolveBoolean(int attr, Context context, boolean fallback) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return fallback;
    }
}
