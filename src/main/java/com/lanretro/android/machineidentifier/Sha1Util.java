package com.lanretro.android.machineidentifier;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A utility class to provide SHA1 api.
 */
class Sha1Util {

    /**
     * Provides SHA1 digest for the passed in input string with the passed in salt.
     *
     * @param input the input the SHA1 is calculated on
     * @param salt the salt. It can be null.
     * @return a byte array of hash
     */
    static byte[] sha1(String input, String salt) {
        // Stays null for null input, or when no SHA1 provider exists.
        byte[] sha1 = null;
        if (input != null) {
            try {
                final MessageDigest digest = MessageDigest.getInstance("SHA1");
                // getBytes uses the platform default charset. Updating input then salt hashes the
                // same bytes as their concatenation.
                digest.update(input.getBytes());
                if (salt != null) {
                    digest.update(salt.getBytes());
                }
                sha1 = digest.digest();
            } catch (final NoSuchAlgorithmException e) {
                // null is returned if SHA1 is unavailable.
            }
        }
        return sha1;
    }

    /**
     * Provides SHA1 digest for the passed in input string.
     * @param input input string
     * @return hex encoded SHA1 digest of the passed in input string
     */
    static String sha1Hex(String input) {
        String hex = null;
        // Unsalted; null input or a missing provider yields null.
        final byte[] sha1Bytes = sha1(input, null);
        if (sha1Bytes != null) {
            final StringBuilder sb = new StringBuilder();
            for (final byte b : sha1Bytes) {
                sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            hex = sb.toString();
        }
        return hex;
    }
}
