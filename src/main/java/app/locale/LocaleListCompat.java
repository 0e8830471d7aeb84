/*
 * Wraps a LocaleListImpl that holds a platform LocaleList. It offers a shared EMPTY instance and a
 * parser for comma-separated language tags, and its equality, hashing and text all defer to impl.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY;

    public final LocaleListImpl impl;

    static {
        LocaleList localeList = LocaleList.getEmptyLocaleList();
        EMPTY = new LocaleListCompat(new LocaleListImpl(localeList));
    }

    public LocaleListCompat(LocaleListImpl impl) {
        this.impl = impl;
    }

    /**
     * Null or empty input returns EMPTY. Otherwise each comma-separated piece becomes one Locale
     * in order, so "en-US,fr" gives two locales, and the -1 limit keeps trailing empty pieces. The
     * platform LocaleList rejects a repeated locale with IllegalArgumentException.
     */
    public static LocaleListCompat forLanguageTags(String tagList) {
        if (tagList == null || tagList.isEmpty())
            return EMPTY;
        String[] tags = tagList.split(",", -1);
        int length = tags.length;
        Locale[] locales = new Locale[length];
        for (int i = 0; i < length; i++)
            locales[i] = LocaleUtils.forLanguageTag(tags[i]);
        LocaleList localeList =
                new LocaleList(locales);
        return new LocaleListCompat(new LocaleListImpl(localeList));
    }

    /**
     * Two wrappers are equal when their impls are equal, and any other type is unequal.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof LocaleListCompat) {
            LocaleListImpl impl = ((LocaleListCompat) obj).impl;
            return this.impl.equals(impl);
        }
        return false;
    }

    public final int hashCode() {
        return impl.hashCode();
    }

    public final String toString() {
        return impl.toString();
    }
}
