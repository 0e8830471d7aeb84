/*
 * Acts as a one-argument Kotlin function that tests a ZipEntry's name against an array of strings
 * and returns a Boolean, so it can serve as an entry filter. The mode chosen at construction
 * decides whether names are matched by prefix or by suffix.
 */
package app.installed;

import java.util.zip.ZipEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Mode 0 accepts entries whose name starts with one of the patterns, any other mode
// entries whose name ends with one; without patterns every entry is accepted.
public final class ZipEntryFilter extends Lambda implements Function1 {
    public final String[] prefixes;
    public final int mode;

    /**
     * The array is stored as passed, not copied, so later changes to it change the filter.
     * super(1) sets the function's arity to one.
     */
    public ZipEntryFilter(String[] patterns, int mode) {
        super(1);
        this.mode = mode;
        this.prefixes = patterns;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.mode) {
            case 0: {
                ZipEntry zipEntry = (ZipEntry) argument;
                String[] patterns = this.prefixes;
                // Scans the patterns in order and stops at the first prefix match. With {"res/",
                // "lib/"}, the name "lib/arm64/a.so" is accepted on the second pattern. A non-null
                // empty array rejects every entry, unlike null.
                if (patterns != null) {
                    int length = patterns.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            return Boolean.valueOf(false);
                        } else if (zipEntry.getName().startsWith(patterns[i])) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    return Boolean.valueOf(true);
                } else {
                    return Boolean.valueOf(true);
                }
            }
            default: {
                ZipEntry zipEntry = (ZipEntry) argument;
                String[] patterns = this.prefixes;
                // Suffix matching: with {".dex"}, "classes2.dex" is accepted and "assets/a.txt" is
                // rejected.
                if (patterns != null) {
                    int length = patterns.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            return Boolean.valueOf(false);
                        } else if (zipEntry.getName().endsWith(patterns[i])) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    return Boolean.valueOf(true);
                } else {
                    return Boolean.valueOf(true);
                }
            }
        }
    }
}
