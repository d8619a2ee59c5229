package com.avast.android.utils.crypto;

import com.avast.android.utils.common.Utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digests as lowercase hex strings.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /** Hex digest of the bytes with the named algorithm (e.g. "SHA-512"). */
    public static String hash(byte[] data, String algorithm) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        return Utils.toHex(digest.digest(data)).toLowerCase(java.util.Locale.ROOT);
    }

    /** SHA-256 hex digest of the UTF-8 text. */
    public static String hash(String text) {
        try {
            return hash(text.getBytes(StandardCharsets.UTF_8), "SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SHA-1 hex digest of the bytes. */
    public static String sha1AsHex(byte[] data) {
        try {
            return hash(data, "SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
