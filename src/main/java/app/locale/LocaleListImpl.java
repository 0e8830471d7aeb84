package app.locale;

import android.os.LocaleList;

/** Holds the platform LocaleList (as AndroidX's LocaleListPlatformWrapper); equality, hash and text are the list's. */
public final class LocaleListImpl {
    public final LocaleList localeList;

    public LocaleListImpl(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object obj) {
        // Another wrapper is compared by its list. Any other object goes to LocaleList.equals as
        // it is, so a bare LocaleList can equal this.
        return this.localeList.equals(obj instanceof LocaleListImpl ? ((LocaleListImpl) obj).localeList : obj);
    }

    @Override
    public int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }
}
