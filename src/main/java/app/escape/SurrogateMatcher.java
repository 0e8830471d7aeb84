package app.escape;

import java.io.StringWriter;

// Consumes surrogate code points without writing anything.
public final class SurrogateMatcher extends CharacterTranslator {
    @Override
    public final boolean matches(int codePoint, StringWriter stringWriter) {
        // 55296..57343 is the surrogate range 0xD800..0xDFFF, which the translator drops from the
        // output.
        if (codePoint < 55296 || codePoint > 57343) {
            return false;
        }
        return true;
    }
}
