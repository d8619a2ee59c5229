/*
 * Serializable request body that bundles an optional device name with a license and consents.
 */
package com.avast.mobile.my.comm.api.consents.model

import kotlinx.serialization.Serializable

@Serializable
data class ConsentsRequestPayload(
    val deviceName: String? = null,
    val license: License,
    val consents: MyAvastConsents
)
