/*
 * Numbers the three kinds of definitions file; toProto writes these codes and parseType reads
 * them.
 */
package com.lanretro.starmobile.definitionsfiles;

public enum DefinitionFileType {
    RESPONSE_BLOCK_LIST(1), CUSTOM_BLOCK_LIST(2), CUSTOM_ALLOW_LIST(3);

    private int value;

    DefinitionFileType(int value) {
        this.value = value;
    }

    /**
     * Overloads the String-based valueOf; any number other than 1 to 3 throws
     * IllegalArgumentException.
     */
    public static DefinitionFileType valueOf(int type) {
        for (DefinitionFileType t : DefinitionFileType.values()) {
            if (t.value == type) {
                return t;
            }
        }
        throw new IllegalArgumentException("Invalid DefinitionFileType value: " + type);
    }

    public final int getValue() {
        return value;
    }
}
