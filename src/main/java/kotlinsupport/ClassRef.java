/*
 * Wraps a Java Class for Kotlin-style naming; the static table, filled once when the class loads,
 * gives Kotlin names for primitives, their boxes, Object and String, so int and java.lang.Integer
 * both map to kotlin.Int.
 */
package kotlinsupport;

import java.util.HashMap;

/** A Java class seen as a Kotlin class (kotlin.jvm.internal.ClassReference); classNames maps Java names to Kotlin ones. */
public final class ClassRef {
    /**
     * Shared by every instance; keys use Class.getName spellings, and any name not listed gets
     * null from get.
     */
    public static final HashMap classNames = new HashMap();

    static {
        String[][] names = {
                {"boolean", "kotlin.Boolean"}, {"char", "kotlin.Char"}, {"byte", "kotlin.Byte"},
                {"short", "kotlin.Short"}, {"int", "kotlin.Int"}, {"float", "kotlin.Float"},
                {"long", "kotlin.Long"}, {"double", "kotlin.Double"},
                {"java.lang.Boolean", "kotlin.Boolean"}, {"java.lang.Character", "kotlin.Char"},
                {"java.lang.Byte", "kotlin.Byte"}, {"java.lang.Short", "kotlin.Short"},
                {"java.lang.Integer", "kotlin.Int"}, {"java.lang.Float", "kotlin.Float"},
                {"java.lang.Long", "kotlin.Long"}, {"java.lang.Double", "kotlin.Double"},
                {"java.lang.Object", "kotlin.Any"}, {"java.lang.String", "kotlin.String"},
        };
        // Each key appears once in names, so insertion order does not change the table.
        for (String[] pair : names) {
            classNames.put(pair[0], pair[1]);
        }
    }

    public final Class jClass;

    /**
     * Keeps the class as given; the constructor does not consult classNames.
     */
    public ClassRef(Class jClass) {
        this.jClass = jClass;
    }
}
