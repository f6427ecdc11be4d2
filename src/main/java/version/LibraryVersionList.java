/*
 * Produces a space-separated list of name/version tokens: the set given to the constructor is
 * formatted once, and describe appends whatever the LibraryRegistry holds at call time.
 */
package version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {
    public final String versionString;
    public final LibraryRegistry registry;

    public LibraryVersionList(Set<LibraryVersion> set, LibraryRegistry libraryRegistry) {
        // Formatting here means later changes to the caller's set are not reflected in the output.
        this.versionString = joinVersions(set);
        this.registry = libraryRegistry;
    }

    /**
     * Writes each entry as name/version with a single space only between entries, in the set's
     * iteration order; e.g. entries (a, 1.0) and (b, 2) give a/1.0 b/2.
     */
    public static String joinVersions(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.libraryName);
            sb.append('/');
            sb.append(next.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        LibraryRegistry libraryRegistry = this.registry;
        Set<LibraryVersion> registeredLibraries;
        // The registry's set is read under its own lock.
        synchronized ((Set) libraryRegistry.libraries) {
            registeredLibraries = Collections.unmodifiableSet((Set) libraryRegistry.libraries);
        }
        // An empty registry returns the fixed string alone, with no trailing space.
        if (registeredLibraries.isEmpty()) {
            return this.versionString;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.versionString);
        sb.append(' ');
        Set<LibraryVersion> currentLibraries;
        synchronized ((Set) libraryRegistry.libraries) {
            // A copy, so that the formatting below reads no set that another thread changes.
            currentLibraries = Collections.unmodifiableSet(new HashSet<LibraryVersion>((Set) libraryRegistry.libraries));
        }
        sb.append(joinVersions(currentLibraries));
        return sb.toString();
    }
}
