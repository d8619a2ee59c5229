package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.common.utils.ApkException;
import com.lanretro.starmobile.common.utils.PackageProperties;
import com.lanretro.starmobile.common.utils.ApkArchive;
import com.lanretro.starmobile.common.utils.ArchiveEntry;
import com.lanretro.starmobile.stapler.StaplerException;

import java.util.Enumeration;
import java.util.Map;

public final class RuleMatcher {

    ApkScanContext context;

    public RuleMatcher(ApkScanContext scanContext) {
        this.context = scanContext;
    }

    /**
     * Determine if an archive entry meets the requirements of a definition rule.
     *
     * @param definition The rule specifying file parameters
     *                   to compare to <code>entry</code>'s values.
     * @param archive A reader that can open the archive file.
     * @param entry A particular entry in the archive to compare.
     * @return True if the file matches the definition rule.
     * @throws StaplerException If one of the checks could not be completed.
     */
    private boolean matchesFile(FileContentRule definition, ApkArchive archive,
            ArchiveEntry entry) throws StaplerException {
        // Cheap metadata checks come first, so the entry is only opened for a content scan when
        // they pass.
        if (definition.exactSize != -1 && entry.getSize() != definition.exactSize) {
            return false;
        }

        if (definition.minSize != -1 && definition.maxSize != -1) {
            if (!(definition.minSize <= entry.getSize()
                    && entry.getSize() <= definition.maxSize)) {
                return false;
            }
        }

        if (definition.modifiedTime != -1 && definition.modifiedTime != entry.getModifiedTime()) {
            return false;
        }

        // Errors are held back. A later check returning false still yields a clean false, and the
        // stored error is thrown only if no check rejected the entry.
        StaplerException pendingEx = null;

        try {
            if (definition.fileName != null && !matchesAttribute(definition.fileName,
                        entry, context.getDigests(PackageProperties.sha1Digests))) {
                return false;
            }
        } catch (ApkException ex) {
            pendingEx = new StaplerException(ex.getMessage(), ex, 2);
        }

        try {
            if (definition.signature != null && !matchesAttribute(definition.signature, entry,
                        context.getDigests(PackageProperties.sha256Digests))) {
                return false;
            }
        } catch (ApkException ex) {
            pendingEx = new StaplerException(ex.getMessage(), ex, 2);
        }

        try {
            if (definition.hasContentRule() && !definition.matches(archive, entry)) {
                return false;
            }
        } catch (StaplerException ex) {
            // If an earlier digest check also failed, the content error replaces it.
            pendingEx = ex;
        }

        if (pendingEx != null) {
            throw pendingEx;
        }

        return true;
    }

    /**
     * Determine if an attribute of an entry matches a value.
     *
     * @param attribute The value to be compared.
     * @param entry A particular entry in the archive to compare.
     * @param digests A dictionary with fileName keys and attribute values.
     * @return True if the attribute of the entry matches the attribute type and value specified.
     */
    private static boolean matchesAttribute(String attribute, ArchiveEntry entry,
            Map<String, String>digests) {
        String digest = digests.get(entry.getName());
        // An entry with no recorded digest never matches.
        return digest != null
                && digest.equals(attribute);
    }

    public boolean matchesRule(FileContentRule definition) throws StaplerException {
        final ApkArchive archive;
        try {
            archive = context.getArchive();
        } catch (ApkException ex) {
            throw new StaplerException(ex.getMessage(), ex, 2);
        }
        final Enumeration<ArchiveEntry> testEntrySet;

        // With no wildcard, the single entry is looked up by exact name.
        if (definition.hasPathPattern() && definition.noWildcard) {
            ArchiveEntry entry = archive.findEntry(definition.pathPattern);
            if (entry == null) {
                // no entry
                return false;
            }
            return matchesFile(definition, archive, entry);
        } else {
            if (definition.hasPathPattern()) {
                // The prefix and suffix from the first unescaped '*' narrow the entries tested.
                testEntrySet = archive.findEntries(definition.pathPrefix, definition.pathSuffix);
            } else {
                testEntrySet = archive.listEntries();
            }
        }

        while (testEntrySet.hasMoreElements()) {
            ArchiveEntry entry = testEntrySet.nextElement();
            // A null element ends the search early.
            if (entry == null) {
                break;
            }

            if (matchesFile(definition, archive, entry)) {
                // The first matching entry is enough.
                return true;
            }
        }
        return false;
    }
}
