/*
 * A serializable sealed hierarchy of entries, in which Vpn pairs a service tag with a VpnPayload
 * that holds the client version and type.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
sealed class B2b {
    @Serializable
    data class Vpn(
        val service: String = "vpn_passage",
        val payload: VpnPayload,
    ) : B2b()

    @Serializable
    data class VpnPayload(
        val clientVersion: String,
        val clientType: String,
    )
}
