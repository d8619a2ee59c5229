/*
 * Lists operating systems together with their proto2 wire numbers. The companion object maps a
 * number back to its constant so Wire can decode enum fields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class OperatingSystem(
    override val value: Int
) : WireEnum {
    UNKNOWN_OS(0),
    WINDOWS(1),
    OSX(2),
    IOS(3),
    LINUX(4),
    ANDROID(5),
    CHROMEOS(6);

    companion object {
        /**
         * UNKNOWN_OS, with value 0, is handed to EnumAdapter as the enum's default constant.
         * Lookups are delegated to fromValue.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<OperatingSystem> = object : EnumAdapter<OperatingSystem>(
            OperatingSystem::class,
            Syntax.PROTO_2,
            UNKNOWN_OS
        ) {
            override fun fromValue(`value`: Int): OperatingSystem? = OperatingSystem.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): OperatingSystem? = when (value) {
            0 -> UNKNOWN_OS
            1 -> WINDOWS
            2 -> OSX
            3 -> IOS
            4 -> LINUX
            5 -> ANDROID
            6 -> CHROMEOS
            else -> null
        }
    }
}
