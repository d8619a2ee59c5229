/*
 * Recognises specific test files by file size and MD5 digest, and builds the built-in test
 * DetectionEntry reported for them. isEicarFile compares the file length against each known
 * signature and computes the digest lazily, at most once per call, and only if some length
 * matches. Signatures are parsed from hex strings when the class is initialised.
 */
package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.common.Logger;
import com.lanretro.starmobile.common.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class EicarTestFileDetector {
    /**
     * The entry is flagged both as built-in and as a test signature.
     */
    public static DetectionEntry createEicarThreat() {
        DetectionEntry e = new DetectionEntry(11101,
                "EICAR Test String", "ALG");
        e.builtIn = true;
        e.testSignature = true;
        return e;
    }

    public static boolean isEicarFile(final File file) {
        // Null inputs, directories and missing files never match.
        if (file == null || file.isDirectory() || !file.exists()) {
            return false;
        }
        final long l = file.length();
        byte[] digest = null;
        for (final FileSignature s : EicarTestFileDetector.knownSignatures) {
            if (l == s.length) {
                // The digest is computed once and reused for every signature that shares the
                // file's length.
                if (digest == null) {
                    digest = computeMd5(file);
                }
                // A failure to read or hash the file makes the whole check false rather than
                // trying the remaining signatures.
                if (digest == null) {
                    return false;
                }
                if (Arrays.equals(digest, s.md5)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static byte[] computeMd5(File file) {
        FileInputStream is = null;
        try {
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            is = new FileInputStream(file);
            final byte[] buffer = new byte[1024];
            int n;
            // Reading stops once read returns 0 or less; -1 marks the end of the file.
            while ((n = is.read(buffer)) > 0) {
                instance.update(buffer, 0, n);
            }
            return instance.digest();
        } catch (NoSuchAlgorithmException e) {
            Logger.infoWithThrowable("Failed to get MD5 message digest.", e);
            return null;
        } catch (IOException e2) {
            Logger.infoWithThrowable("IOException while computing MD5 of file: %s",
                    e2, file.getAbsolutePath());
            return null;
        } finally {
            FileUtils.closeQuietly(is);
        }
    }

    private static byte[] hexToBytes(final String s) {
        final int length = s.length();
        // md5HexLength is the digest size in bytes (16). Shifting left by one doubles it, so each
        // hex string must be exactly 32 characters long.
        if (length != md5HexLength << 1) {
            throw new IllegalArgumentException("Invalid md5 string, expected length of " + (md5HexLength << 1) + ": " + s);
        }
        try {
            final byte[] array = new byte[length / 2];
            for (int i = 0; i < length; i += 2) {
                // Each two-character pair is parsed in base 16 as a short and then narrowed to a
                // byte, so "ff" becomes -1.
                array[i / 2] = Short.valueOf(s.substring(i, i + 2), 16).byteValue();
            }
            return array;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid hex string, contains invalid character(s): " + s, e);
        }
    }

    /**
     * This field must stay declared above knownSignatures, because static initialisers run in
     * textual order and hexToBytes reads it while the table is built.
     */
    private static int md5HexLength = 16;
    /**
     * A malformed entry makes hexToBytes throw, which would fail the initialisation of the whole
     * class.
     */
    private static FileSignature[] knownSignatures = new FileSignature[] {
            new FileSignature(68L, "44d88612fea8a8f36de82e1278abb02f"), new FileSignature(184L, "6ce6f415d8475545be5ba114f208b0ff"), new FileSignature(308L, "e4968ef99266df7c9a1f0637d2389dab") };

    static final class FileSignature {
        long length;
        byte[] md5;

        public FileSignature(final long n, final String s) {
            length = n;
            md5 = hexToBytes(s);
        }
    }
}
