/*
 * Locale helpers for parsing a tag and for deciding whether an app locale matches a system locale
 * closely enough.
 */
package app.locale;

import androidx.core.text.ICUCompat;

import java.util.Locale;

public abstract class LocaleUtils {
    public static Locale forLanguageTag(String tag) {
        return Locale.forLanguageTag(tag);
    }

    public static final Locale[] PSEUDO_LOCALES = new Locale[]{
            new Locale("en", "XA"),
            new Locale("ar", "XB")
    };

    /**
     * The checks run in order: an exact match passes, a different language fails, and either side
     * being en-XA or ar-XB fails. After that the likely script decides: en-US and en-GB both
     * maximize to Latn and match, while zh-TW and zh-CN give Hant and Hans and do not.
     */
    public static boolean matchesLocale(Locale appLocale, Locale systemLocale) {
        if (appLocale.equals(systemLocale))
            return true;
        if (!appLocale.getLanguage().equals(systemLocale.getLanguage()))
            return false;
        Locale[] pseudoLocales = PSEUDO_LOCALES;
        for (Locale pseudoLocale : pseudoLocales)
            if (pseudoLocale.equals(appLocale))
                return false;
        for (Locale pseudoLocale : pseudoLocales)
            if (pseudoLocale.equals(systemLocale))
                return false;
        String appLocaleKey =
                ICUCompat.maximizeAndGetScript(appLocale);
        // When no script can be derived, an app locale with no country matches any country;
        // otherwise the countries must be equal.
        if (appLocaleKey.isEmpty()) {
            String country = appLocale.getCountry();
            return country.isEmpty() || country.equals(systemLocale.getCountry());
        }
        String systemLocaleKey =
                ICUCompat.maximizeAndGetScript(systemLocale);
        return appLocaleKey.equals(systemLocaleKey);
    }
}
