/*
 * Turns a file into a packed form in two passes. compressFileWithDigest deflates the source into
 * tmp, optionally computing an MD5 of the uncompressed bytes. xorFile then XORs every byte of tmp
 * with a repeating 25-byte key into the output file. packFile runs these in that order and returns
 * the digest from the first pass; tmp is written and read back but not removed.
 */
package com.lanretro.starmobile.common.utils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.DeflaterOutputStream;

public final class FileTransformer {
    /**
     * Throws before touching tmp when src is missing or is a directory; returns a 32-character
     * upper-case MD5 hex when useMd5 is set, otherwise an empty string.
     */
    public static String packFile(final File src, final File tmp, final File obfuscated, boolean useMd5) throws IOException {
        if (!src.isFile()) {
            throw new IOException("Invalid source file: " + src.getAbsolutePath());
        }
        String md5RefString = compressFileWithDigest(src, tmp, useMd5);
        // Must follow compression: compressFileWithDigest closes the deflate stream in its finally
        // block, and that close writes the last compressed bytes to tmp.
        xorFile(tmp, obfuscated);
        return md5RefString;
    }

    /*
     * Deflates src into dst; returns the upper-case MD5 hex of the source when useMd5 is set, else "".
     */
    private static String compressFileWithDigest(final File src, final File dst,
                                                 boolean useMd5) throws IOException {
        InputStream fis = null;
        DataOutputStream dos = null;
        try {
            MessageDigest digest = null;
            if (useMd5) {
                digest = MessageDigest.getInstance("MD5");
            }

            fis = new FileInputStream(src);
            // The deflate stream writes zlib-format data; flush alone does not end it, so closing
            // dos in the finally block is what finishes the compressed stream.
            dos = new DataOutputStream(new DeflaterOutputStream(new FileOutputStream(dst)));

            byte[] data = new byte[8192];
            int n = 0;
            while (true) {
                n = fis.read(data, 0, 8192);
                if (n <= 0) {
                    break;
                }

                if (useMd5) {
                    // digest is non-null here because it is only used when useMd5 was set above.
                    digest.update(data, 0, n);
                }
                dos.write(data, 0, n);
            }
            dos.flush();

            // The MD5 covers the uncompressed source bytes; its 16 digest bytes become 32 hex
            // characters, then upper-cased.
            return useMd5 ? FileUtils.toUpper(FileUtils.toHex(digest.digest())) : "";

        } catch (NoSuchAlgorithmException e) {
            throw new IOException("Failed to get MessageDigest", e);
        } finally {
            FileUtils.closeQuietly(dos);
            FileUtils.closeQuietly(fis);
        }
    }

    private static void xorFile(final File src, final File dst) throws IOException {
        byte[] xorKey = "XOR_KEY_PLACEHOLDER______".getBytes("ASCII");

        InputStream fis = null;
        OutputStream fos = null;
        try {
            fis = new FileInputStream(src);
            fos = new FileOutputStream(dst);

            // 7500 is 300 × 25, so each full chunk ends on a key boundary and the key position
            // stays in step from chunk to chunk.
            byte[] data = new byte[7500];
            int n = 0;
            while (true) {
                n = fis.read(data, 0, 7500);
                if (n <= 0) {
                    break;
                }

                // obfuscate with the 25-byte XOR key
                for (int i = 0; i < n; i++) {
                    // The key index restarts at 0 for every chunk; applying the same XOR again
                    // restores the original bytes.
                    data[i] = (byte) (data[i] ^ xorKey[i % 25]);
                }

                fos.write(data, 0, n);
            }
            fos.flush();

        } finally {
            FileUtils.closeQuietly(fos);
            FileUtils.closeQuietly(fis);
        }
    }
}
