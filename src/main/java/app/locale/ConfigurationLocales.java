/*
 * Static helpers that read a Configuration's locale list, or write one from a LocaleListCompat by
 * unwrapping its platform LocaleList.
 */
package app.locale;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationLocales {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static void setLocales(Configuration configuration, LocaleListCompat list) {
        configuration.setLocales(list.impl.localeList);
    }
}
