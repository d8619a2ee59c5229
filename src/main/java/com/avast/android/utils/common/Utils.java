/*
 * Provides uppercase hex encoding and SHA-1 hashing of byte arrays.
 */
package com.avast.android.utils.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

  /**
   * Converts an array of bytes into a string of hex numbers.
   */
  public static String toHex(byte[] bytes) {
    final char[] hex = "0123456789ABCDEF".toCharArray();
    char[] buf = new char[2 * bytes.length];

    for (int i = 0; i < bytes.length; i++) {
      // Masking with 0xFF removes sign extension, so byte -1 becomes 255 and encodes as FF instead
      // of giving a negative index.
      final int octet = bytes[i] & 0xFF;

      buf[2 * i] = hex[octet >>> 4];
      buf[2 * i + 1] = hex[octet & 0xF];
    }

    return new String(buf);
  }

  /**
   * SHA1 digest
   */
  public static byte[] sha1(byte[] input) throws NoSuchAlgorithmException {
    // Returns the 20-byte digest; each call uses a new MessageDigest, so no state is shared
    // between calls.
    MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
    sha1.update(input);
    return sha1.digest();
  }
}
