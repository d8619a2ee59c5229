/*
 * Flags signed APK archives whose entry table shows master key evidence, and appends built-in,
 * confirmed DetectionEntry objects to the caller's list. scan first skips unsigned packages. It
 * then walks the entries, asking checkDuplicateEntries whether any same-named duplicate differs in
 * content, and stops at the first hit. checkMasterKeyEntries then looks for duplicated required
 * entries and for errors reported by the archive. If neither check finds anything but the
 * signature still verified, a repairable detection is added instead, and archive or I/O failures
 * surface as StaplerException.
 */
package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.utils.ApkException;
import com.lanretro.starmobile.common.utils.ApkSignatureUtils;
import com.lanretro.starmobile.common.utils.ArchiveChecker;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.common.utils.PackageProperties;
import com.lanretro.starmobile.common.utils.ApkArchive;
import com.lanretro.starmobile.common.utils.ArchiveEntry;
import com.lanretro.starmobile.stapler.StaplerException;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

/**
 * Detects master key exploits in an APK archive.
 */
public final class MasterKeyScanner {
    /**
     * These entry names are passed to ArchiveChecker.hasDuplicates, and a duplicate among them
     * must exist before the archive error detections in checkMasterKeyEntries are considered.
     */
    private static final String[] requiredEntries = new String[]{
            "AndroidManifest.xml",
            "resources.arsc"
    };

    /**
     * Every detection from this class is marked built-in and confirmed, and only the caller's flag
     * decides repairable, which scan sets true only for the fallback detection.
     */
    private static DetectionEntry createDetection(int id, String name, String classification, boolean repairFlag) {
        DetectionEntry detection = new DetectionEntry(id, name, classification);
        detection.builtIn = true;
        detection.confirmed = true;
        detection.repairable = repairFlag;
        return detection;
    }

    /**
     * Detects master key.
     *
     * @param context
     *            Archive data.
     * @param detections
     *            Detections array.
     * @throws StaplerException
     *             Thrown when parsing the archive fails.
     */
    public static void scan(ApkScanContext context, List<DetectionEntry> detections) throws StaplerException {
        try {
            // Unsigned packages return without adding anything, so none of the checks below run on
            // them.
            if (!context.get(PackageProperties.hasSignature).booleanValue()) {
                return;
            }

            boolean isMasterKey = false;
            ApkArchive apk = context.getArchive();
            Enumeration<? extends ArchiveEntry> entries = apk.entries();
            // The loop stops at the first entry whose duplicates disagree, so at most one
            // duplicate content detection is added per scan.
            while (entries.hasMoreElements() && !isMasterKey) {
                isMasterKey |= checkDuplicateEntries(apk, entries.nextElement(), detections);
            }
            // This runs whether or not the loop found something, so an archive can get both kinds
            // of detection, and the or-assignment keeps an earlier true.
            isMasterKey |= checkMasterKeyEntries(apk, detections);
            // This is reached only when no master key evidence was found and signatureVerified
            // holds, and the detection added here is the only repairable one.
            if (!isMasterKey && context.get(PackageProperties.signatureVerified).booleanValue()) {
                detections.add(createDetection(-59202, "Android.Masterkey.FI", "Virus", true));
            }
        } catch (ApkException e) {
            // Archive errors and I/O errors are wrapped with distinct codes, 2 and 4, and the
            // original exception is kept as the cause.
            throw new StaplerException(e.getMessage(), e, 2);
        } catch (IOException e) {
            throw new StaplerException(e.getMessage(), e, 4);
        }
    }

    private static boolean checkDuplicateEntries(ApkArchive apk, ArchiveEntry entry, List<DetectionEntry> detections)
            throws StaplerException, IOException {
        boolean result = false;
        MessageDigest md = null;
        byte[] original = null;
        // nextDuplicate chains the entries that share this entry's name, and a null here means
        // nothing is hashed and the method returns false.
        ArchiveEntry aliasEntry = entry.nextDuplicate();
        if (aliasEntry != null) {
            try {
                md = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                throw new StaplerException("Failed to create SHA-256 message digest", e, 2);
            }
            // The first entry's SHA-256 digest is the reference that every later duplicate in the
            // chain is compared with, using the same digest object.
            original = digestEntry(apk, entry, md);
        }
        while (!result && aliasEntry != null) {
            // Any duplicate whose digest differs ends the walk with a detection, while identical
            // copies just advance along the chain, so three equal copies return false.
            if (!Arrays.equals(digestEntry(apk, aliasEntry, md), original)) {
                result = true;
                StarLog.debug("Got duplicate entries with non-matching content named: " + entry.getName());
                detections.add(createDetection(-59214, "Android.Masterkey", "Virus", false));
            } else {
                aliasEntry = aliasEntry.nextDuplicate();
            }
        }
        return result;
    }

    private static boolean checkMasterKeyEntries(ApkArchive apk, List<DetectionEntry> detections) {
        boolean hasDuplicates = false;
        try {
            // An IOException from the duplicate check is swallowed and treated as no duplicates,
            // so this check adds nothing and scan carries on.
            hasDuplicates = ArchiveChecker.hasDuplicates(apk, Arrays.asList(requiredEntries));
        } catch (IOException e) {
            return hasDuplicates;
        }
        if (!hasDuplicates) {
            return false;
        }
        boolean result = false;
        // Each non-null error reported by the archive adds its own detection, so both can be added
        // in one call.
        if (apk.getBug9950697Error() != null) {
            StarLog.debug("Detection of master key #9950697: " + apk.getBug9950697Error().getMessage());
            detections.add(createDetection(-59212, "Android.Masterkey.C", "Virus", false));
            result = true;
        }
        if (apk.getBug9695860Error() != null) {
            StarLog.debug("Detection of master key #9695860: " + apk.getBug9695860Error().getMessage());
            detections.add(createDetection(-59213, "Android.Masterkey.B", "Virus", false));
            result = true;
        }
        return result || false;
    }

    private static byte[] digestEntry(ApkArchive apk, ArchiveEntry entry, MessageDigest md) throws IOException {
        InputStream stream = null;
        InputStream rawStream = null;
        try {
            rawStream = apk.getInputStream(entry);
            stream = new BufferedInputStream(rawStream);
            // The entry is streamed through a buffer into the digest helper, and the finally block
            // closes both the wrapper and the underlying stream whether hashing succeeds or
            // throws.
            return ApkSignatureUtils.digestStreamWith(stream, md);
        } finally {
            FileUtils.closeQuietly((Closeable) stream);
            FileUtils.closeQuietly((Closeable) rawStream);
        }
    }
}
