/*
 * Maps severity ratings to the integers 0 to 3 used on the wire and back again; the adapter sends
 * every decode lookup through fromValue, and SEVERITY_OTHER is passed to EnumAdapter as its
 * identity value.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Security-like rating of the item in question
 */
enum class Severity(
    override val value: Int
) : WireEnum {
    /**
     * Undefined/invalid severity
     */
    SEVERITY_OTHER(0),

    /**
     * Verified clean/harmless
     */
    SEVERITY_CLEAN(1),

    /**
     * Reported, but unknown disposition
     */
    SEVERITY_UNKNOWN(2),

    /**
     * Malicious or infected
     */
    SEVERITY_MALICIOUS(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Severity> = object : EnumAdapter<Severity>(
            Severity::class,
            Syntax.PROTO_2,
            SEVERITY_OTHER
        ) {
            override fun fromValue(value: Int): Severity? = Severity.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Severity? = when (value) {
            0 -> SEVERITY_OTHER
            1 -> SEVERITY_CLEAN
            2 -> SEVERITY_UNKNOWN
            3 -> SEVERITY_MALICIOUS
            else -> null
        }
    }
}
