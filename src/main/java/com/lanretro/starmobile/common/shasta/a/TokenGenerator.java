package com.lanretro.starmobile.common.shasta.a;

import com.lanretro.starmobile.common.CodedException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This class is responsible for generating the authentication token required for each Shasta query.
 */
public final class TokenGenerator {

    /**
     * Static, so the counter is shared by every TokenGenerator and every initial token. It wraps
     * from 32767 to -32768; only its low 16 bits reach the token.
     */
    private static short tokenCounter;

    // This initial token must be at least 64 bytes long
    private byte[] initialToken;

    /**
     * Must hold at least 64 bytes. Bytes 32..63 feed the hash, and bytes 0..31 (with the counter
     * and time patched in) form the token's first half.
     */
    public TokenGenerator(byte[] initialToken) {
        this.initialToken = initialToken;
    }

    /**
     * @return A new sha256 digest
     * @throws CodedException if error
     */
    private static MessageDigest sha256Digest() throws CodedException {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new CodedException("Digest algorithm " + "SHA-256" + " is not supported", e);
        }
    }

    /**
     * Generates the required field for communicating with Shasta. It consists of:
     *  the first 32 bytes of the initial token, with
     *   counter - 2 bytes at offset 2, rollover
     *   current time in seconds - 4 bytes at offset 4
     *  32 byte sha-256 hash - over counter + time + parts of the initial token
     *
     * @return token byte array
     * @throws CodedException
     */
    public final byte[] generateToken() throws CodedException {
        byte[] kitten;
        byte[] initKitten;
        byte[] salt;
        kitten = new byte[64];
        if ((initialToken == null)) {
            throw new CodedException("kitten genneration logic is going to use null initial token");
        } else {
            initKitten = initialToken.clone();
        }
        salt = new byte[4];

        // Seconds since the epoch, written little-endian into bytes 4..7 of the token copy. For
        // example, 0x01020304 is written as 04 03 02 01.
        int timeSecs = (int) (System.currentTimeMillis() / 1000);
        salt[0] = (byte) (timeSecs >> 0);
        salt[1] = (byte) (timeSecs >> 8);
        salt[2] = (byte) (timeSecs >> 16);
        salt[3] = (byte) (timeSecs >> 24);

        final int SALT_COUNTER_BYTES = 6;
        final int SHA2_BYTES = 32;
        final int SHA2_TAIL_BYTES = 17;
        // Hash input is 6 + 32 + 17 = 55 bytes: counter and time, then token bytes 32..63, then
        // token bytes 32..48 again.
        final int KITTEN_HASH_INPUT_SZ = SALT_COUNTER_BYTES
                + SHA2_BYTES
                + SHA2_TAIL_BYTES;

        // Check that digest input can be filled
        int kittenInputStart = 2;
        int kittenOutputLen = 32;
        // max(64, 32 + 17) = 64. That is the smallest token that lets both copies from offset 32
        // and the 32-byte head copy stay in bounds.
        int sz = Math.max(kitten.length, kittenOutputLen + SHA2_TAIL_BYTES);
        if ((initKitten.length < sz)
                || (initKitten.length < initialToken.length)) {
            throw new CodedException("kitten genneration logic is going to access " + sz
                    + " bytes from array with length " + initKitten.length);
        } else {
            // Set Counter fields.
            ++tokenCounter;
            // Little-endian counter at bytes 2..3. Bytes 0..1 of the initial token are passed
            // through unchanged.
            initKitten[2] = (byte) tokenCounter;
            initKitten[3] = (byte) (tokenCounter >> 8);

            // Set salt field.
            for (int i = 0; i < 4; i++) {
                initKitten[i + 4] = salt[i];
            }

            int kittenHashInputOffset = 0;
            byte[] kittenHashInput = new byte[KITTEN_HASH_INPUT_SZ];

            // Set hash input fields - counter & salt.
            System.arraycopy(initKitten, kittenInputStart,
                    kittenHashInput, kittenHashInputOffset,
                    SALT_COUNTER_BYTES);

            // Set hash input fields - SHA2.
            kittenHashInputOffset += SALT_COUNTER_BYTES;
            System.arraycopy(initialToken, kittenOutputLen,
                    kittenHashInput, kittenHashInputOffset,
                    SHA2_BYTES);

            // Set hash input fields - leading part of SHA2 again.
            kittenHashInputOffset += SHA2_BYTES;
            System.arraycopy(initialToken, kittenOutputLen,
                    kittenHashInput, kittenHashInputOffset,
                    SHA2_TAIL_BYTES);

            // Generate kitten hash
            MessageDigest sha256Digest = sha256Digest();
            sha256Digest.update(kittenHashInput);
            byte[] sha2Output = sha256Digest.digest();
            // Result is always 64 bytes: the patched first 32 bytes of the token, followed by the
            // 32-byte SHA-256 of the hash input.
            System.arraycopy(initKitten, 0, kitten, 0, kittenOutputLen);
            System.arraycopy(sha2Output, 0, kitten, kittenOutputLen, kittenOutputLen);
            return kitten;
        }
    }
}
