/*
 * Maps the proto2 SMB plugin kind between its wire numbers 0 to 3 and Kotlin constants. The
 * adapter delegates to fromValue, which returns null for any other number. GENERAL (0) is the
 * adapter's identity value.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class SMBPluginType(override val value: Int) : WireEnum {
    GENERAL(0),
    EXCHANGE(1),
    SHAREPOINT(2),
    OUTLOOK(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SMBPluginType> = object : EnumAdapter<SMBPluginType>(
                SMBPluginType::class,
                Syntax.PROTO_2,
                GENERAL) {
            override fun fromValue(value: Int): SMBPluginType? = SMBPluginType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): SMBPluginType? = when (value) {
            0 -> GENERAL
            1 -> EXCHANGE
            2 -> SHAREPOINT
            3 -> OUTLOOK
            else -> null
        }
    }
}
