/*
 * Describes a license refresh as one serializable value combining identifiers, location, target
 * and application.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

/**
 * Properties without defaults are required, so decoding input that lacks any of them fails.
 */
@Serializable
data class LicenseRefresh(
    val externalReferenceId: String,
    val licenseConsumerId: String,
    val location: LocationTracking,
    val target: LicenseRefreshTarget,
    val application: Application,
    /**
     * Optional; omitted from the serialized form when null.
     */
    val cat: String? = null
)
