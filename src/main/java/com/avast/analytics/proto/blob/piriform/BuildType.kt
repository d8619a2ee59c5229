/*
 * Maps the proto2 build type numbers 1 to 4 to Kotlin constants. ADAPTER delegates to fromValue,
 * which returns null for any other number, so the adapter reports it as unrecognised rather than
 * picking a constant.
 */
package com.avast.analytics.proto.blob.piriform

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class BuildType(
    override val value: Int
) : WireEnum {
    STANDARD(1),
    SLIM(2),
    MSI(3),
    UPDATER(4);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BuildType> = object : EnumAdapter<BuildType>(
            BuildType::class,
            Syntax.PROTO_2,
            null) {
            override fun fromValue(value: Int): BuildType? = BuildType.fromValue(value)
        }

        /**
         * Unlisted numbers such as 0 or 5 yield null rather than throwing.
         */
        @JvmStatic
        fun fromValue(value: Int): BuildType? = when (value) {
            1 -> STANDARD
            2 -> SLIM
            3 -> MSI
            4 -> UPDATER
            else -> null
        }
    }
}
