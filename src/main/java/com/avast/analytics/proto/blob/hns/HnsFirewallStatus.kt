/*
 * Lists the three firewall states with their wire numbers and maps between numbers and constants.
 * fromValue returns null for any number other than 0, 1 or 2. The adapter decodes through
 * fromValue and receives FirewallOff as its identity value.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class HnsFirewallStatus(
    override val `value`: Int
) : WireEnum {
    FirewallOff(0),
    FirewallOn(1),
    FirewallPartial(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HnsFirewallStatus> = object : EnumAdapter<HnsFirewallStatus>(
            HnsFirewallStatus::class,
            Syntax.PROTO_2,
            FirewallOff
        ) {
            override fun fromValue(value: Int): HnsFirewallStatus? = HnsFirewallStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): HnsFirewallStatus? = when (value) {
            0 -> FirewallOff
            1 -> FirewallOn
            2 -> FirewallPartial
            else -> null
        }
    }
}
