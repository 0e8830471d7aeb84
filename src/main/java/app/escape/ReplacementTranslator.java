/*
 * Replaces the longest matching key at the current position with its mapped sequence, using the
 * key lengths recorded at construction to bound the search.
 */
package app.escape;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;

public final class ReplacementTranslator extends Translator {
    public final int maxLength;
    public final int minLength;
    public final HashMap replacements;

    /**
     * Each pair is key then value; a repeated key keeps the later value, and keys are stored as
     * String so lookups by toString match.
     */
    public ReplacementTranslator(CharSequence[]... pairs) {
        this.replacements = new HashMap();
        int longest = 0;
        int shortest = Integer.MAX_VALUE;
        for (CharSequence[] pair : pairs) {
            this.replacements.put(pair[0].toString(), pair[1]);
            int length = pair[0].length();
            if (length < shortest) {
                shortest = length;
            }
            if (length > longest) {
                longest = length;
            }
        }
        // With no pairs, minLength stays Integer.MAX_VALUE and maxLength stays 0, so translate
        // never enters its loop and returns 0.
        this.minLength = shortest;
        this.maxLength = longest;
    }

    @Override
    public final int translate(CharSequence input, int index, StringWriter stringWriter) throws IOException {
        int count;
        // The window is capped by the remaining input: with maxLength 4 and 2 chars left, the
        // search starts at 2.
        int remaining = input.length() - index;
        if (remaining > this.maxLength) {
            count = this.maxLength;
        } else {
            count = remaining;
        }
        // Tries longer candidates first: with keys "&" and "&amp", the four-char key wins when
        // both fit.
        while (count >= this.minLength) {
            CharSequence subSequence = input.subSequence(index, index + count);
            CharSequence replacement = (CharSequence) this.replacements.get(subSequence.toString());
            if (replacement != null) {
                stringWriter.write(replacement.toString());
                return count;
            }
            count--;
        }
        return 0;
    }
}
