package com.lanretro.android.machineidentifier;

/**
 * Writes bytes as hexadecimal characters into a byte array.
 */
final class ByteUtils {

    private static final byte[] HEX = "0123456789abcdef".getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    private ByteUtils() {
    }

    /**
     * Writes {@code length} hex characters of {@code src} (two per byte, high nibble first) into
     * {@code dest} from {@code offset}.
     */
    static void encodeInto(byte[] dest, int offset, int length, byte[] src) {
        for (int i = 0; i < length; i++) {
            int b = src[i / 2] & 0xFF;
            dest[offset + i] = HEX[(i % 2 == 0) ? (b >>> 4) : (b & 0x0F)];
        }
    }
}
