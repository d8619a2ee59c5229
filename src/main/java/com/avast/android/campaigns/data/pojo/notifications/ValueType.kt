/*
 * Defines the value kinds used by notification data, each tied to a fixed integer code. The enum
 * is serialized through ValueTypeAsIntSerializer. fromValueType turns a code back into its entry.
 */
package com.avast.android.campaigns.data.pojo.notifications

import com.avast.android.campaigns.data.serializer.ValueTypeAsIntSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ValueTypeAsIntSerializer::class)
enum class ValueType(val valueType: Int) {
    /**
     * UNKNOWN is the fallback for any unlisted code. Its own -1 is not among the matched codes, so
     * fromValueType(-1) also reaches UNKNOWN, through the else branch.
     */
    UNKNOWN(-1),

    INTEGER(1),
    LONG(2),
    BYTE(3),
    BOOLEAN(4),
    FLOAT(5),
    DOUBLE(6),
    STRING(7),

    @Suppress("unused")
    INTEGER_ARRAY(8),

    @Suppress("unused")
    LONG_ARRAY(9),

    @Suppress("unused")
    BYTE_ARRAY(10),

    @Suppress("unused")
    BOOLEAN_ARRAY(11),

    @Suppress("unused")
    STRING_ARRAY(12),

    @Suppress("unused")
    FLOAT_ARRAY(13),

    @Suppress("unused")
    DOUBLE_ARRAY(14),

    /**
     * The list codes 15 and 16 follow the array codes, so the codes run from 1 to 16 with no gaps.
     */
    INTEGER_LIST(15),

    STRING_LIST(16);

    companion object {
        /**
         * Compares the code against each entry's valueType. For example, 7 gives STRING, while 0
         * or 17 give UNKNOWN. Every code is distinct, so at most one branch matches.
         */
        fun fromValueType(valueType: Int) = when (valueType) {
            INTEGER.valueType -> INTEGER
            LONG.valueType -> LONG
            BYTE.valueType -> BYTE
            BOOLEAN.valueType -> BOOLEAN
            FLOAT.valueType -> FLOAT
            DOUBLE.valueType -> DOUBLE
            STRING.valueType -> STRING
            INTEGER_ARRAY.valueType -> INTEGER_ARRAY
            LONG_ARRAY.valueType -> LONG_ARRAY
            BYTE_ARRAY.valueType -> BYTE_ARRAY
            BOOLEAN_ARRAY.valueType -> BOOLEAN_ARRAY
            STRING_ARRAY.valueType -> STRING_ARRAY
            FLOAT_ARRAY.valueType -> FLOAT_ARRAY
            DOUBLE_ARRAY.valueType -> DOUBLE_ARRAY
            INTEGER_LIST.valueType -> INTEGER_LIST
            STRING_LIST.valueType -> STRING_LIST
            else -> UNKNOWN
        }
    }
}
