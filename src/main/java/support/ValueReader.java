package support;

import app.billing.InputContentHolder;

import java.nio.ByteBuffer;

import resdata.ReferenceValue;
import resdata.ResValue;

/**
 * Reads one Res_value (size, reserved byte, data type, data) from the resource table (apk-parser's
 * ParseUtils.readResValue). References (types 1 and 7) become ReferenceValue;
 * strings (type 3) take their text from the value pool.
 */
public final class ValueReader {
    private ValueReader() {}

    public static ResValue read(ByteBuffer buffer, InputContentHolder stringPool) {
        // Skips the 2-byte size and the reserved byte. The buffer must sit at the start of a
        // value, and a read always advances it 8 bytes.
        buffer.getShort();
        buffer.get();
        // Masked so the type byte reads as 0..255, not as a negative number.
        int dataType = buffer.get() & 0xFF;
        int data = buffer.getInt();
        if (dataType == 0x01 || dataType == 0x07) {
            return new ReferenceValue(dataType, data);
        }
        String text = null;
        // With no pool, or an index outside it, text stays null instead of throwing.
        if (dataType == 0x03 && stringPool != null) {
            // delegate must hold a String[], or this throws ClassCastException.
            String[] strings = (String[]) stringPool.delegate;
            if (data >= 0 && data < strings.length) text = strings[data];
        }
        return new ResValue(dataType, data, text);
    }
}
