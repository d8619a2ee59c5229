/*
 * Maps each reason for an auto-connect change to a fixed protobuf enum number and back, so
 * analytics messages can carry it on the wire. The companion's ADAPTER writes a constant's value
 * and decodes through fromValue, so the numbers in the constructor arguments and the ones in
 * fromValue must be kept in step.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class AutoConnectChangeReason(
    override val value: Int
) : WireEnum {
    OtherAutoConnectChangeReason(0),
    AlwaysOn(1),
    NetworkTrustChange(2),
    GuardedProcess(3),
    SensitiveConnection(4),
    NoNetworks(5),
    CustomRule(6),
    CompromisedNetwork(7),
    UnsecureNetwork(8),
    ReconnectionAfterRestart(9),
    ResumptionOfPausedUserConnection(10);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AutoConnectChangeReason> = object : EnumAdapter<AutoConnectChangeReason>(
            AutoConnectChangeReason::class,
            Syntax.PROTO_2,
            OtherAutoConnectChangeReason
        ) {
            // Delegates to the companion lookup so the adapter and Java callers share one mapping.
            override fun fromValue(value: Int): AutoConnectChangeReason? = AutoConnectChangeReason.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): AutoConnectChangeReason? = when (`value`) {
            0 -> OtherAutoConnectChangeReason
            1 -> AlwaysOn
            2 -> NetworkTrustChange
            3 -> GuardedProcess
            4 -> SensitiveConnection
            5 -> NoNetworks
            6 -> CustomRule
            7 -> CompromisedNetwork
            8 -> UnsecureNetwork
            9 -> ReconnectionAfterRestart
            10 -> ResumptionOfPausedUserConnection
            else -> null
        }
    }
}
