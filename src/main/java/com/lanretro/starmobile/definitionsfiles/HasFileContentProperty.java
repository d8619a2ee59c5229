/*
 * Single-constant enum that maps code 1 to BYTE_SEQUENCE.
 */
package com.lanretro.starmobile.definitionsfiles;

public enum HasFileContentProperty {
    BYTE_SEQUENCE;

    private int value = 1;

    /**
     * The value field starts at 1, so valueOf(1) is the only call that returns; every other code
     * throws IllegalArgumentException.
     */
    public static HasFileContentProperty valueOf(int type) {
        for (HasFileContentProperty t : HasFileContentProperty.values()) {
            if (t.value == type) {
                return t;
            }
        }
        throw new IllegalArgumentException("Invalid HasFileContentProperty value: " + type);
    }

    public final int getValue() {
        return this.value;
    }
}
