/*
 * Combines a fixed list of library versions, formatted once at construction, with versions
 * registered later in the owner's shared set, producing one space-separated description.
 */
package app.platforminfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.billing.InputContentHolder;

/**
 * Represents a list of library versions
 */
public final class LibraryVersionSet {
    public final String versionList;

    public final InputContentHolder owner;

    public LibraryVersionSet(Set<LibraryVersion> versionList, InputContentHolder owner) {
        this.versionList = formatLibraries(versionList);
        this.owner = owner;
    }

    public static String formatLibraries(Set<LibraryVersion> versionList) {
        StringBuilder builder = new StringBuilder();

        Iterator<LibraryVersion> iterator = versionList.iterator();
        while (iterator.hasNext()) {
            LibraryVersion library = iterator.next();
            // Each entry becomes name/version, separated by single spaces with none trailing, e.g.
            // a/1 b/2; an empty set gives an empty string.
            builder.append(library.libraryName)
                    .append('/')
                    .append(library.version);

            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    public final String describe() {
        Set<LibraryVersion> registeredVersions;
        // Copies the set while holding its lock, so registrations made under the same lock cannot
        // change it mid-copy.
        synchronized ((HashSet) owner.delegate) {
            registeredVersions = Collections.unmodifiableSet(new HashSet<>((HashSet<LibraryVersion>) owner.delegate));
        }
        if (registeredVersions.isEmpty()) {
            return versionList;
        }
        // Registered entries follow in HashSet iteration order, which is unspecified.
        return versionList + ' ' + formatLibraries(registeredVersions);
    }
}
