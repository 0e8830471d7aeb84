package detect;

import app.installed.InstalledApp;
import app.installed.ZipArchive;
import app.installed.ZipEntryFilter;

import matcher.SignatureMatcher;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;

/**
 * Checks one installed app against the signatures in matcher. The full test adds the name and
 * package hits to findings itself; the scan methods add the hits inside the app's APK.
 */
public final class AppThreatChecker {
    public final ArrayList findings = new ArrayList();
    public final InstalledApp app;
    public final SignatureMatcher matcher;
    /** 1 = an APK without code, 2 = an APK with classes.dex. */
    public int archiveStatus;

    public AppThreatChecker(InstalledApp app, SignatureMatcher matcher) {
        this.app = app;
        this.matcher = matcher;
    }

    public void scanArchive(ZipArchive archive) {
        // Only an entry named exactly classes.dex counts. An APK whose code sits only in other dex
        // names gets 1.
        archiveStatus = archive.zipFile.getEntry("classes.dex") != null ? 2 : 1;
    }

    /** Entry paths, read as dotted names (a/b/c.so -> a.b.c.so), against the package signatures. */
    public void scanEntries(ZipArchive archive) {
        Enumeration<? extends ZipEntry> entries = archive.zipFile.entries();
        while (entries.hasMoreElements()) {
            // Each entry name is matched on its own against the package trie (kind 2). All matches
            // are kept, so one signature can be added several times.
            findings.addAll(matcher.find(2, entries.nextElement().getName().replace('/', '.'), false));
        }
    }

    /**
     * The dex files' text against the package signatures: their string tables name every class
     * as La/b/C;, read here as a.b.C.
     */
    public void scanContents(ZipArchive archive) {
        ZipEntryFilter dexFiles = new ZipEntryFilter(new String[]{".dex"}, 1);
        Enumeration<? extends ZipEntry> entries = archive.zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            if ((Boolean) dexFiles.invoke(entry)) {
                // Each dex file's whole text is matched at once, and every hit is added, repeats
                // included.
                findings.addAll(matcher.find(2, archive.readEntryText(entry).replace('/', '.'), false));
            }
        }
    }
}
