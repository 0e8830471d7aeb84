/*
 * Adapts per-code-point matching to the Translator contract: translate reads the code point at
 * index, lets matches write any output, and reports 1 when matched, else 0.
 */
package app.escape;

import java.io.IOException;
import java.io.StringWriter;

public abstract class CharacterTranslator extends Translator {
    public abstract boolean matches(int codePoint, StringWriter stringWriter) throws IOException;

    @Override
    public final int translate(CharSequence input, int index, StringWriter stringWriter) throws IOException {
        int consumed;
        int codePointAt = Character.codePointAt(input, index);
        if (matches(codePointAt, stringWriter)) {
            consumed = 1;
        } else {
            consumed = 0;
        }
        return consumed;
    }
}
