package app.escape;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Base of the text translators (as commons-text's CharSequenceTranslator): translates the input at
 * the index into the writer and returns how many chars it consumed, 0 when it did not match.
 */
public abstract class Translator {
    /**
     * The return value must not exceed input.length() minus index; 0 leaves the char for the
     * caller.
     */
    public abstract int translate(CharSequence input, int index, StringWriter stringWriter) throws IOException;
}
