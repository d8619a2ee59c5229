/*
 * Turns each input byte into two lowercase hex ASCII characters, high nibble first, so output is
 * always twice the input length.
 */
package com.lanretro.oxygen.util;

public abstract class Bytes {
    // ASCII codes of the lowercase hex digits 0-9a-f
    static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};

    public static final byte[] encodeHex(byte[] bArr) {
        int length = bArr.length;
        byte[] bArr2 = new byte[(length * 2)];
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = i + 1;
            byte[] bArr3 = HEX_DIGITS;
            // The sign-extending shift is masked to 0-15: byte 0xAB (-85) gives -6 & 15 = 10, 'a',
            // then 11 from the low nibble, 'b'.
            bArr2[i] = bArr3[(bArr[i2] >> 4) & 15];
            i += 2;
            bArr2[i3] = bArr3[bArr[i2] & 15];
        }
        return bArr2;
    }

    public static final String encodeHexString(byte[] bArr) {
        return new String(encodeHex(bArr));
    }
}
