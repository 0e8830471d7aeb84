/*
 * Compares keys by the value of both fields rather than by identity, so a new key built from equal
 * Resources and Theme finds the same cache entry.
 */
package resources;

import android.content.res.Resources;

import java.util.Objects;

/** Cache key of a color state list: the Resources and the Theme it was inflated with. */
public final class ColorStateListKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ColorStateListKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ColorStateListKey other = (ColorStateListKey) o;
        // resources is dereferenced, so it must not be null; theme may be null, and two null
        // themes count as equal.
        return resources.equals(other.resources) && Objects.equals(theme, other.theme);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys always get equal hash
        // codes.
        return Objects.hash(resources, theme);
    }
}
