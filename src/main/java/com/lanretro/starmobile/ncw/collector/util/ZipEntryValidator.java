/*
 * Checks zip files on disk. isEmptyFile compares a file's first bytes with a fixed byte array.
 * isEntryValid checks, on SDK level 10 and below, that an entry's local header and data lie inside
 * the file's length. It gets the header offset from a private ZipEntry field found by reflection
 * and cached statically, then reads the header with RandomAccessFile. Both methods close their
 * stream through closeQuietly.
 */
package com.lanretro.starmobile.ncw.collector.util;

import android.os.Build;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.zip.ZipEntry;

/**
 * Class for providing utilities to manage/detect corrupted/empty zip files
 */
public final class ZipEntryValidator {
    private static final byte[] emptyBytes = {};

    /**
     * Stays null while the lookup fails, so each later call tries the lookup again.
     */
    private static Field zipOffsetField = null;

    /**
     * Returns the cached field at once. Otherwise it looks up the private offset field, logs
     * either lookup failure and returns null.
     */
    private static Field getZipOffsetField() {
        if (zipOffsetField != null) {
            return zipOffsetField;
        }
        try {
            Field field = ZipEntry.class.getDeclaredField("mLocalHeaderRelOffset");
            zipOffsetField = field;
            field.setAccessible(true);
        } catch (SecurityException se) {
            CollectorUtils.logInfoThrowable(
                    "Security exception getting zip entry offset field", se);
        } catch (NoSuchFieldException nsfe) {
            CollectorUtils.logInfoThrowable("Failed to get zip entry offset field", nsfe);
        }
        return zipOffsetField;
    }

    /**
     * Null is ignored, and an IOException from close is logged and swallowed, so cleanup in a
     * finally block never replaces the original exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) { return; }
        try {
            closeable.close();
        } catch (IOException ioe) {
            CollectorUtils.logInfoThrowable("Failed to close " + closeable.toString(), ioe);
        }
    }

    /**
     * Tests whether the file at a given path starts with the signature bytes
     *
     * @param zipFile Path to zip file to test
     *
     * @throws java.io.IOException if file cannot be read
     * @throws java.io.FileNotFoundException if file does not exist
     */
    public static boolean isEmptyFile(String zipFile) throws IOException, FileNotFoundException {
        if (zipFile == null) { return false; }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(zipFile);
            byte[] readBytes = new byte[emptyBytes.length];
            // A read can return fewer bytes than requested, so the loop keeps reading until the
            // buffer holds emptyBytes.length bytes.
            for (int numRead = 0; numRead < readBytes.length;) {
                int currRead = inputStream.read(
                        readBytes,
                        numRead, readBytes.length - numRead);
                // Reaching end of stream before the buffer fills means the file is shorter than
                // the signature, so it counts as not matching.
                if (currRead < 0) {
                    return false;
                }

                numRead += currRead;
            }
            return Arrays.equals(readBytes, emptyBytes);
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Tests whether a given zip file entry is a valid extractable entry
     *
     * @param zipFile Path to zip file to test
     * @param entry Tentative entry in zip file
     *
     * @throws java.io.IOException if file cannot be read
     * @throws java.io.FileNotFoundException if file does not exist
     */
    public static boolean isEntryValid(String zipFile, ZipEntry entry)
            throws IOException, FileNotFoundException {
        // Newer platform levels skip the check and report every entry as valid.
        if (Build.VERSION.SDK_INT > 10) {
            return true;
        }
        RandomAccessFile randomAccessFile = null;
        Field field = getZipOffsetField();
        if (field == null) {
            CollectorUtils.logInfoMessage(
                    "Failed to get ZipEntry header offset field during initialization, "
                            + "exiting isEntryValid");
            return false;
        }
        long offset;
        try {
            // Both reflection failures are logged and treated as an invalid entry.
            offset = field.getLong(entry);
        } catch (IllegalArgumentException iae) {
            CollectorUtils.logInfoThrowable(
                    "Illegal argument exception reading zip entry offset value", iae);
            return false;
        } catch (IllegalAccessException iae) {
            CollectorUtils.logInfoThrowable(
                    "Illegal access exception reading zip entry offset value", iae);
            return false;
        }
        try {
            randomAccessFile = new RandomAccessFile(zipFile, "");
            long maxOffset = randomAccessFile.length();
            // A zip local file header is 30 bytes, with the 2-byte extra-field length at offset
            // 28. The whole fixed header must fit in the file before any field is read.
            if (offset + 28 + 2/* max space for byte count */ > maxOffset) {
                return false;
            }
            randomAccessFile.seek(offset);
            byte[] forSignatureCheck = new byte[emptyBytes.length];
            randomAccessFile.readFully(forSignatureCheck);
            if (!Arrays.equals(forSignatureCheck, emptyBytes)) {
                return false;
            }
            byte[] forByteCount = new byte[2];
            randomAccessFile.seek(offset + 28);
            randomAccessFile.readFully(forByteCount);
            // The extra-field length is stored little-endian, so bytes 0x10 and 0x01 give 0x0110,
            // which is 272.
            int byteCount = (forByteCount[0] & 0xff) | ((forByteCount[1] & 0xff) << 8);
            // The header, name, extra field and compressed data must all end inside the file. For
            // example, offset 100, a 5-character name, 4 extra bytes and 50 compressed bytes end
            // at 189, so a 180-byte file is rejected.
            if (offset + 30 + entry.getName().length() + byteCount + entry.getCompressedSize()
                    > maxOffset) {
                return false;
            }
            return true;
        } finally {
            closeQuietly(randomAccessFile);
        }
    }
}
