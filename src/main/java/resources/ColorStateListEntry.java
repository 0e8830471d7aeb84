package resources;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

/** A cached color state list with the configuration and theme hash it was made under. */
public final class ColorStateListEntry {
    public final ColorStateList value;
    public final Configuration configuration;
    public final int themeHash;

    public ColorStateListEntry(ColorStateList value, Configuration configuration, Resources.Theme theme) {
        this.value = value;
        this.configuration = configuration;
        // A null theme records hash 0.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
