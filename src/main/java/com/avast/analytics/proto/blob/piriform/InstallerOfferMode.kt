/*
 * Maps the proto2 offer mode numbers 1 and 2 to NOOFFER and GENERIC. ADAPTER delegates to
 * fromValue, where any other number, such as 0 or 3, yields null instead of a constant.
 */
package com.avast.analytics.proto.blob.piriform

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class InstallerOfferMode(
    override val value: Int
) : WireEnum {
    NOOFFER(1),
    GENERIC(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InstallerOfferMode> = object : EnumAdapter<InstallerOfferMode>(
            InstallerOfferMode::class,
            Syntax.PROTO_2,
            null) {
            override fun fromValue(value: Int): InstallerOfferMode? = InstallerOfferMode.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): InstallerOfferMode? = when (value) {
            1 -> NOOFFER
            2 -> GENERIC
            else -> null
        }
    }
}
