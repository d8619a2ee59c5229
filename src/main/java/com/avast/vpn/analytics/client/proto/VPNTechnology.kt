/*
 * Lists the VPN connection types that a protobuf enum field can hold, each tied to the integer
 * sent on the wire, and supplies the adapter that reads and writes them.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class VPNTechnology(
    override val value: Int,
) : WireEnum {
    /**
     * This constant, with value 0, is also passed to the adapter as its identity constant.
     */
    VPNT_Unspecified(0),
    OpenVPN(1),
    IPsec_IKEv1_cert(2),
    IPsec_IKEv2_PSK(3),
    OpenVPN_UDP_Fixed(4),
    OpenVPN_UDP_Random(5),
    OpenVPN_TCP_Fixed(6),
    OpenVPN_TCP_Random(7),
    Mimic(8),
    WireGuard(9),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VPNTechnology> = object : EnumAdapter<VPNTechnology>(
            VPNTechnology::class,
            Syntax.PROTO_2,
            VPNT_Unspecified
        ) {
            // Numbers outside 0 to 9 yield null rather than a constant, and the adapter treats
            // null as an unknown enum value when decoding.
            override fun fromValue(`value`: Int): VPNTechnology? = fromValueOrNull(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): VPNTechnology? = fromValueOrNull(value)

        fun fromValueOrNull(`value`: Int): VPNTechnology? = when (value) {
            0 -> VPNT_Unspecified
            1 -> OpenVPN
            2 -> IPsec_IKEv1_cert
            3 -> IPsec_IKEv2_PSK
            4 -> OpenVPN_UDP_Fixed
            5 -> OpenVPN_UDP_Random
            6 -> OpenVPN_TCP_Fixed
            7 -> OpenVPN_TCP_Random
            8 -> Mimic
            9 -> WireGuard
            else -> null
        }
    }
}
