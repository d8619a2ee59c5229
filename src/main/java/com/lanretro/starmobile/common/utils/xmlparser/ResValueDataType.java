package com.lanretro.starmobile.common.utils.xmlparser;

/**
 * Typed value data types
 * */
public enum ResValueDataType {
    // Contains no data.
    TYPE_NULL(0x00),
    // The 'data' holds a ResTable_ref, a reference to another resource table entry.
    TYPE_REFERENCE(0x01),
    // The 'data' holds an attribute resource identifier.
    TYPE_ATTRIBUTE(0x02),
    // The 'data' holds an index into the containing resource table's global value string pool.
    TYPE_STRING(0x03),
    // The 'data' holds a single-precision floating point number
    TYPE_FLOAT(0x04),
    // The 'data' holds a complex number encoding a dimension value, such as "100in"
    TYPE_DIMENSION(0x05),
    // The 'data' holds a complex number encoding a fraction of a container.
    TYPE_FRACTION(0x06),
    // The 'data' is a raw integer value of the form n..n
    TYPE_INT_DEC(0x10),
    // The 'data' is a raw integer value of the form 0xn..n
    TYPE_INT_HEX(0x11),
    // The 'data' is either 0 or 1, for input "false" or "true" respectively.
    TYPE_INT_BOOLEAN(0x12),
    // The 'data' is a raw integer value of the form #aarrggbb
    TYPE_INT_COLOR_ARGB8(0x1c),
    // The 'data' is a raw integer value of the form #rrggbb
    TYPE_INT_COLOR_RGB8(0x1d),
    // The 'data' is a raw integer value of the form #argb
    TYPE_INT_COLOR_ARGB4(0x1e),
    // The 'data' is a raw integer value of the form #rgb
    TYPE_INT_COLOR_RGB4(0x1f),

    /**
     * These two share 0x1f with TYPE_INT_COLOR_RGB4. valueOf(int) returns the first match in
     * declaration order, so 0x1f always yields TYPE_INT_COLOR_RGB4 and these two constants are
     * never returned.
     */
    TYPE_LAST_COLOR_INT(0x1f),
    TYPE_LAST_INT(0x1f);

    private int value;

    ResValueDataType(int value) {
        this.value = value;
    }

    /**
     * Codes with no constant, such as 0x07 to 0x0f, throw IllegalArgumentException and do not map
     * to a default.
     */
    public static ResValueDataType valueOf(int value) {
        for (ResValueDataType t : ResValueDataType.values()) {
            if (t.getValue() == value) {
                return t;
            }
        }

        throw new IllegalArgumentException("Invalid data type value: " + value);
    }

    public final int getValue() {
        return value;
    }
}
