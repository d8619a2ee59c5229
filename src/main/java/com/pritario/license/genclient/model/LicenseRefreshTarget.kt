/*
 * Names the endpoint a license refresh targets, optionally narrowed to one product instance.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

@Serializable
data class LicenseRefreshTarget(
    val endpoint: EndpointAllocation,
    /**
     * Optional; omitted from the serialized form when null.
     */
    val productInstanceId: String? = null
)
