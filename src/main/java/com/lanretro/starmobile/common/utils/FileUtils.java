/*
 * Static file, stream and hashing helpers for the package: SHA-1, SHA-256 and hex conversion,
 * quiet closing and deleting, stream copying and skipping, and disk space queries through StatFs.
 * The disk space helpers look up StatFs.getAvailableBytes and getTotalBytes by reflection once and
 * cache the Method in static fields. When the lookup or the call fails, they fall back to block
 * size times block count. Several helpers report failure by returning null or logging through
 * StarLog instead of throwing.
 */
package com.lanretro.starmobile.common.utils;

import android.os.StatFs;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.utils.ApkArchive;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.zip.ZipFile;

public class FileUtils {
    /**
     * Byte counts filled by getDiskSpace: available from the free-bytes path, total from the
     * total-bytes path.
     */
    public static class DiskSpace {
        public long available;
        public long total;
    }

    /**
     * Set before the reflective lookup, so a failed lookup is not retried; getAvailableBytesMethod
     * then stays null, and every later call uses the block-count fallback.
     */
    private static boolean availableBytesLookedUp = false;

    private static Method getAvailableBytesMethod = null;

    private static boolean totalBytesLookedUp = false;

    private static Method getTotalBytesMethod = null;

    public static byte[] digestFilePath(final String filePath) throws IOException, NoSuchAlgorithmException {
        return digestFile(new File(filePath));
    }

    /**
     * Streams the whole file through a buffered reader into a new SHA-256 digest and returns its
     * 32 raw bytes; both streams are closed even if reading fails.
     */
    public static byte[] digestFile(final File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = newSha256Digest();
        FileInputStream fis = null;
        BufferedInputStream bis = null;

        try {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis, 8192);
            return digestStream(bis, digest);
        } finally {
            closeQuietly(bis);
            closeQuietly(fis);
        }
    }

    /**
     * Reads until read returns -1, or 0, which only happens for an empty buffer, then returns the
     * finished digest, which also resets it; the stream is not closed here.
     */
    public static byte[] digestStream(InputStream is, MessageDigest digest) throws IOException {
        byte[] buffer = new byte[8192];
        int n = 0;
        while (true) {
            n = is.read(buffer);
            if (n <= 0) {
                break;
            }
            digest.update(buffer, 0, n);
        }
        return digest.digest();
    }

    public static MessageDigest newSha256Digest() throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256");
    }

    /**
     * Produces lowercase hex, two characters per byte, e.g. {0x0F, (byte) 0xAB} gives "0fab"; an
     * empty array gives an empty string.
     */
    public static String toHex(final byte[] source) {
        if (source == null) {
            return null;
        }

        char[] values = new char[source.length << 1];
        for (int i = 0; i < source.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so the high nibble (15)
            // and the low nibble (15) each index HEX_DIGITS, giving "ff".
            int v = source[i] & 0xFF;
            values[i << 1] = HEX_DIGITS[v >>> 4];
            values[(i << 1) + 1] = HEX_DIGITS[v & 0x0F];
        }

        return new String(values);
    }

    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Any exception from close, not only IOException, is logged at debug level and swallowed, and
     * null is ignored, so this can be called from finally blocks on streams that were never
     * opened.
     */
    public static void closeQuietly(Closeable channel) {
        if (channel != null) {
            try {
                channel.close();
            } catch (Exception exception) {
                StarLog.debug("Failed to close " + channel.toString() + ": " + exception.getMessage());
            }
        }
    }

    public static void closeZip(ZipFile zipFile) {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (Exception exception) {
                StarLog.debug("Failed to close " + zipFile.toString() + ": " + exception.getMessage());
            }
        }
    }

    public static void closeArchive(ApkArchive archive) {
        if (archive != null) {
            try {
                archive.close();
            } catch (Exception e) {
                StarLog.debug("Failed to close " + archive.toString() + ": " + e.getMessage());
            }
        }
    }

    /**
     * Reads and discards everything up to end of stream; IOExceptions are logged rather than
     * thrown, and the stream is left open.
     */
    public static void drain(InputStream is) {
        if (is == null) {
            return;
        }
        byte[] buffer = new byte[8192];

        try {
            while (true) {
                if (is.read(buffer) == -1) {
                    break;
                }
            }
        } catch (IOException ioe) {
            StarLog.debugWithThrowable("Exception while consuming input stream.", ioe);
        }
    }

    /**
     * Skips up to count bytes; stopping at end of stream is silent, so the caller cannot tell
     * whether all bytes were skipped.
     */
    public static void skipFully(final InputStream is, long count) throws IOException {
        while (count > 0) {
            long skipped = is.skip(count);
            if (skipped > 0) {
                count -= skipped;
            } else if (skipped == 0) {
                // skip may return 0 without being at end of stream, so one byte is read to tell
                // the two apart; if that byte exists it counts as one skipped byte.
                if (is.read() == -1) {
                    //EOF
                    break;
                }
                count -= 1;
            } else {
                throw new IOException("skip() returned a negative value - this should never happen");
            }
        }
    }

    /**
     * Copies until end of stream and flushes os; neither stream is closed here.
     */
    public static void copyStream(final InputStream is, final OutputStream os) throws IOException {
        byte[] buffer = new byte[8192];
        while (true) {
            int len = is.read(buffer);
            if (len == -1) {
                break;
            }
            os.write(buffer, 0, len);
        }
        os.flush();
    }

    public static void copyFile(File source, File dest) throws IOException {
        // File.equals compares paths, so copying a file onto its own path does nothing instead of
        // deleting the source below.
        if (dest.equals(source)) {
            return;
        }
        // An existing destination is removed first, even a whole directory tree, so the copy
        // starts from a new empty file.
        if (dest.exists()) {
            deleteRecursively(dest);
        }

        if (!dest.createNewFile() && !dest.isFile()) {
            throw new IOException("failed to create file: " + dest.getAbsolutePath());
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(source);
            fos = new FileOutputStream(dest);
            copyStream(fis, fos);
        } finally {
            closeQuietly(fos);
            closeQuietly(fis);
        }
    }

    /**
     * Deletes children before the entry itself because a directory must be empty to be deleted;
     * null or nonexistent input does nothing.
     */
    public static void deleteRecursively(final File currentFile) throws IOException {
        if (currentFile == null || !currentFile.exists()) {
            return;
        }

        // listFiles returns null for plain files, which therefore skip the recursion.
        File[] files = currentFile.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteRecursively(file);
            }
        }

        // A failed delete is only an error if the file still exists, so an entry already removed
        // by someone else is not reported.
        if (!currentFile.delete() && currentFile.exists()) {
            throw new IOException("failed to delete file: " + currentFile.getAbsolutePath());
        }
    }

    /**
     * Same as deleteRecursively, but a failure is logged instead of thrown.
     */
    public static void deleteQuietly(final File file) {
        try {
            deleteRecursively(file);
        } catch (IOException ioe) {
            StarLog.debug(ioe.toString());
        }
    }

    /**
     * Splits at the last dot and keeps the dot in the extension: "a.tar.gz" gives {"a.tar",
     * ".gz"}, ".profile" gives {"", ".profile"}, and a name without a dot gives null.
     */
    public static String[] splitExtension(File file) {
        String fullName = file.getName();
        int index = fullName.lastIndexOf('.');
        if (index < 0) {
            return null;
        }
        String baseName = fullName.substring(0, index);
        String ext = fullName.substring(index);
        return new String[]{
                baseName, ext
        };
    }

    public static String sha1Hex(String value) {
        return toHex(sha1Bytes(value));
    }

    public static byte[] hexToBytes(String sequence) {
        return parseHex(sequence);
    }

    /**
     * Returns the 20-byte SHA-1 of the UTF-8 bytes; any failure, including a null value, is caught
     * and yields null, which sha1Hex passes through toHex as null.
     */
    public static byte[] sha1Bytes(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] content = value.getBytes("UTF-8");
            digest.update(content);
            return digest.digest();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses two hex characters per byte, e.g. "0aFF" gives {10, -1}; null, odd-length or non-hex
     * input gives null, and an empty string gives an empty array.
     */
    public static byte[] parseHex(String sequence) {
        if (sequence == null) {
            return null;
        }
        int length = sequence.length();
        if (length % 2 != 0) {
            return null;
        }

        try {
            byte[] bytes = new byte[length / 2];
            for (int i = 0; i < length; i += 2) {
                // A pair such as "FF" parses to 255 as a short, and the narrowing cast stores -1.
                short sh = Short.valueOf(sequence.substring(i, i + 2), 16);
                bytes[i / 2] = (byte) sh;
            }
            return bytes;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * Like sha1Bytes but with SHA-256, giving 32 bytes, or null on failure.
     */
    public static byte[] sha256Bytes(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] content = value.getBytes("UTF-8");
            digest.update(content);
            return digest.digest();
        } catch (Exception e) {
            return null;
        }
    }

    public static String toLower(String value) {
        if (value == null) {
            return null;
        } else {
            // A fixed locale keeps case mapping independent of the device language; toUpper below
            // does the same.
            return value.toLowerCase(Locale.ENGLISH);
        }
    }

    public static String toUpper(String value) {
        if (value == null) {
            return null;
        } else {
            return value.toUpperCase(Locale.ENGLISH);
        }
    }

    /**
     * Builds a DiskSpace for the filesystem holding internalPath; an IllegalArgumentException from
     * StatFs is rethrown as an IOException without the cause.
     */
    public static DiskSpace getDiskSpace(String internalPath) throws IOException {
        StatFs stats;
        try {
            stats = new StatFs(internalPath);
        } catch (IllegalArgumentException e) {
            throw new IOException("Failed to stat " + internalPath);
        }
        DiskSpace diskSpace = new DiskSpace();
        diskSpace.available = getFreeBytes(stats);
        diskSpace.total = getTotalBytes(stats);
        return diskSpace;
    }

    private static long getFreeBytes(final StatFs stats) throws IOException {
        Long freeBytes = null;
        try {
            if (!availableBytesLookedUp) {
                availableBytesLookedUp = true;
                getAvailableBytesMethod = StatFs.class.getMethod("getAvailableBytes");
            }
            if (getAvailableBytesMethod != null) {
                // Any failure here, whether a missing method or a failed invoke, is swallowed and
                // leaves freeBytes null, which selects the fallback below.
                freeBytes = (Long) getAvailableBytesMethod.invoke(stats);
                StarLog.debug("Got free disk space using StatFs.getAvailableBytes()");
            }
        } catch (Exception ignore) {
        }
        if (freeBytes == null) {
            // The long casts keep the product from overflowing int: 4096-byte blocks times
            // 1,000,000 blocks is 4,096,000,000, past Integer.MAX_VALUE.
            freeBytes = Long.valueOf((long) stats.getBlockSize() * (long) stats.getAvailableBlocks());
            StarLog.debug("Got free disk space using StatFs.getBlockSize() * StatFs.getAvailableBlocks()");
        }
        return freeBytes.longValue();
    }

    private static long getTotalBytes(final StatFs stats) throws IOException {
        Long totalBytes = null;
        try {
            if (!totalBytesLookedUp) {
                totalBytesLookedUp = true;
                getTotalBytesMethod = StatFs.class.getMethod("getTotalBytes");
            }
            if (getTotalBytesMethod != null) {
                totalBytes = (Long) getTotalBytesMethod.invoke(stats);
                StarLog.debug("Got total disk space using StatFs.getTotalBytes()");
            }
        } catch (Exception ignore) {
        }
        if (totalBytes == null) {
            // Same fallback as the free-space path, but using all blocks instead of the available
            // ones.
            totalBytes = Long.valueOf((long) stats.getBlockSize() * (long) stats.getBlockCount());
            StarLog.debug("Got total disk space using StatFs.getBlockSize() * StatFs.getBlockCount()");
        }
        return totalBytes.longValue();
    }

    /**
     * Deletes everything inside directory, keeping the directory itself; failures are logged.
     */
    public static void clearDirectory(final File directory) {
        // listFiles returns null when directory is not a directory or cannot be listed, and then
        // nothing happens.
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            try {
                // Each child is deleted on its own, so one failure is logged and the rest are
                // still attempted.
                deleteRecursively(child);
            } catch (IOException e) {
                StarLog.errorWithThrowable("Failed to delete " + child, e);
            }
        }
    }

    /**
     * name with every character other than letters, digits, '.', '_' and '-' replaced by '_'.
     */
    public static String toDirectoryName(final String name) {
        // For example, "my app/v1:2" becomes "my_app_v1_2"; letters outside A–Z, such as accented
        // ones, are replaced too.
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
