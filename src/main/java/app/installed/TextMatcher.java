/*
 * Serializable holder whose meaning depends on kind: a permission name, an arbitrary value, or a
 * compiled regular expression. The int constructor leaves value for the caller to set, while the
 * String constructor compiles the pattern and fixes kind 2. toString renders each kind, and
 * matcher runs a pattern holder against input.
 */
package app.installed;

import java.io.Serializable;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.text.Regex;

// Holds a permission name (kind 0), any value (kind 1) or a compiled pattern (kind 2).
public final class TextMatcher implements Serializable {
    public final int kind;
    /**
     * Holds a String for kind 0, anything for kind 1 and a Pattern for other kinds. matcher and
     * toString cast it to match, so a mismatched value throws ClassCastException.
     */
    public Object value;

    public TextMatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Wraps the stored Pattern in a Kotlin Regex and returns its lazy sequence of all matches
     * starting at index 0. textMatcher must hold a Pattern.
     */
    public static Sequence matcher(TextMatcher textMatcher, CharSequence input) {
        Intrinsics.checkNotNullParameter(input, "input");
        if (input.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + input.length());
        }
        return new Regex((Pattern) textMatcher.value).findAll(input, 0);
    }

    public final String toString() {
        // Kind 0 throws UninitializedPropertyAccessException when no name was set. Kind 1 renders
        // null as "null". Other kinds return the pattern's source text.
        switch (this.kind) {
            case 0:
                Object name = this.value;
                if (name != null) {
                    return (String) name;
                }
                Intrinsics.throwUninitializedPropertyAccessException("name");
                throw null;
            case 1:
                return String.valueOf(this.value);
            default:
                String pattern = ((Pattern) this.value).toString();
                Intrinsics.checkNotNullExpressionValue(pattern, "toString(...)");
                return pattern;
        }
    }

    /**
     * An invalid regex makes Pattern.compile throw PatternSyntaxException.
     */
    public TextMatcher(String regex) {
        this.kind = 2;
        Pattern compile = Pattern.compile(regex);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        this.value = compile;
    }
}
