/*
 * Writes a decimal numeric character reference for code points inside a fixed range and declines
 * all others.
 */
package app.escape;

import java.io.IOException;
import java.io.StringWriter;

public final class RangeEntityEscaper extends CharacterTranslator {
    public final int high;
    public final int low;

    public RangeEntityEscaper(int low, int high) {
        this.low = low;
        this.high = high;
    }

    @Override
    public final boolean matches(int codePoint, StringWriter stringWriter) throws IOException {
        // Both bounds are inclusive: with low 160 and high 255, 160 and 255 are escaped and 256 is
        // not.
        if (codePoint < this.low || codePoint > this.high) {
            return false;
        }
        stringWriter.write("&#");
        // Code point 233 becomes "&#233;"; 59 below is the semicolon.
        stringWriter.write(Integer.toString(codePoint, 10));
        stringWriter.write(59);
        return true;
    }
}
