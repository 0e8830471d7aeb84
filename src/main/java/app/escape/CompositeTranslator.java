/*
 * Chains translators in array order; the first nonzero count returned wins, so earlier translators
 * take priority at the same index.
 */
package app.escape;

import java.io.IOException;
import java.io.StringWriter;

public final class CompositeTranslator extends Translator {
    public final Translator[] translators;

    public CompositeTranslator(Translator... translators) {
        this.translators = translators;
    }

    @Override
    public final int translate(CharSequence input, int index, StringWriter stringWriter) throws IOException {
        for (Translator translator : this.translators) {
            int consumed = translator.translate(input, index, stringWriter);
            if (consumed != 0) {
                return consumed;
            }
        }
        // Zero means no translator handled this position, including when the array is empty.
        return 0;
    }
}
