package com.lanretro.starmobile.common.utils;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A comparator class used to compare two byte arrays.
 */
public class ByteArrayComparator implements Serializable, Comparator<byte[]> {

    /**
     * Compares the given byte array with specified one.
     *
     * @param bytes1 The byte array to be compared
     * @param bytes2 The byte array to be compared
     * @return Returns comparing result.
     */
    public static int compareByteArrays(byte[] bytes1, byte[] bytes2) {
        // Compares byte by byte as signed values, so 0x80 (-128) sorts before 0x01. When one array
        // is a prefix of the other, the shorter comes first: {1, 2} < {1, 2, 0}. Null arrays throw
        // NullPointerException.
        for (int i = 0; i < bytes1.length; i++) {
            if (i >= bytes2.length) {
                break;
            }
            if (bytes1[i] < bytes2[i]) {
                return -1;
            } else if (bytes1[i] > bytes2[i]) {
                return 1;
            }
        }
        if (bytes1.length < bytes2.length) {
            return -1;
        } else if (bytes1.length > bytes2.length) {
            return 1;
        }
        return 0;
    }

    /**
     * Compares two byte arrays.
     *
     * @param bytes1 The byte array to be compared
     * @param bytes2 The byte array to be compared
     * @return Returns comparing result.
     */
    public int compareBytes(byte[] bytes1, byte[] bytes2) {
        return compareByteArrays(bytes1, bytes2);
    }

    /**
     * Compares the given object with specified one.
     *
     * @param bytes1 The byte array to be compared
     * @param bytes2 The byte array to be compared
     * @return Returns comparing result.
     */
    @Override
    public int compare(byte[] bytes1, byte[] bytes2) {
        return compareBytes(bytes1, bytes2);
    }
}
