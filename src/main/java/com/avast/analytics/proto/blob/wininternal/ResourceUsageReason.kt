/*
 * Lists the reasons a resource-usage sample can carry and maps each one to its protobuf enum
 * number in both directions, for ResourceUsage's tag 11.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class ResourceUsageReason(
    override val value: Int
) : WireEnum {
    Scheduled(0),
    ServiceStop(1),
    SystemSuspend(2),
    SystemResume(3),
    UserSessionActive(4),
    UserSessionInactive(5);

    companion object {
        /**
         * Scheduled is passed as the adapter's default constant, and decoding defers to fromValue.
         * A number with no matching constant therefore makes decode throw
         * EnumConstantNotFoundException, which ResourceUsage's decoder catches.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ResourceUsageReason> = object : EnumAdapter<ResourceUsageReason>(
            ResourceUsageReason::class, 
            Syntax.PROTO_2, 
            Scheduled
        ) {
            override fun fromValue(value: Int): ResourceUsageReason? = ResourceUsageReason.fromValue(value)
        }

        /**
         * Returns null rather than throwing for any number other than 0 through 5.
         */
        @JvmStatic
        fun fromValue(value: Int): ResourceUsageReason? = when (value) {
            0 -> Scheduled
            1 -> ServiceStop
            2 -> SystemSuspend
            3 -> SystemResume
            4 -> UserSessionActive
            5 -> UserSessionInactive
            else -> null
        }
    }
}
