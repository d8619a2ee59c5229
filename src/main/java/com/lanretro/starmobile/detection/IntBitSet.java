/*
 * Stores a fixed number of flags in an int array, one bit per index, with no bounds check beyond
 * the array's own.
 */
package com.lanretro.starmobile.detection;

import java.util.Arrays;

/**
 * Fixed-size bit set backed by 32-bit words.
 */
public final class IntBitSet {

    private int[] bits;

    public IntBitSet(int numBits) {
        // Rounds up to whole words: 33 bits give 1, plus 1 for the remainder, so 2 ints.
        int wordLength = numBits >> 5;
        if (numBits % 32 != 0) {
            wordLength++;
        }
        bits = new int[wordLength];
    }

    public final void clear() {
        Arrays.fill(bits, 0);
    }

    public final void set(int bitIndex) {
        bits[bitIndex >> 5] |= 1 << (bitIndex & 0x1f);
    }

    public final boolean isSet(int bitIndex) {
        return (bits[bitIndex >> 5] & (1 << (bitIndex & 0x1f))) != 0;
    }
}
