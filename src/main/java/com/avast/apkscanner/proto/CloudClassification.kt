/*
 * Lists four cloud verdicts as a proto2 enum, each tied to its wire integer. fromValue maps an
 * integer back to a constant and returns null for any number outside 0..3. ADAPTER uses it when
 * decoding.
 */
package com.avast.apkscanner.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class CloudClassification(override val value: Int) : WireEnum {
    CLOUD_CLEAN(0),

    CLOUD_MALWARE(1),

    CLOUD_PUP(2),

    CLOUD_UNKNOWN(3),

    ;

    companion object {
        @JvmStatic
        fun fromValue(value: Int): CloudClassification? = when (value) {
            0 -> CLOUD_CLEAN
            1 -> CLOUD_MALWARE
            2 -> CLOUD_PUP
            3 -> CLOUD_UNKNOWN
            else -> null
        }

        /**
         * CLOUD_CLEAN, with value 0, is passed to the adapter as its identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CloudClassification> = object : EnumAdapter<CloudClassification>(
                CloudClassification::class,
                Syntax.PROTO_2,
                CLOUD_CLEAN
        ) {
            override fun fromValue(value: Int): CloudClassification? = CloudClassification.fromValue(value)
        }
    }
}
