package com.pritario.license.genclient.model

import kotlinx.serialization.Serializable

/**
 * The LicenseConsumer that has been issued the License.
 */
@Serializable
data class IssuedTo(
    /**
     * the identifier of the existing LicenseConsumer that has been issued the License
     */
    val licenseConsumerId: String,
    /**
     * the application which is using the License by the LicenseConsumer.
     */
    val applicationId: Int,

    val applicationMajorVersionId: Int? = null,
    /**
     * Fingerprint of the device running the application.
     */
    val fingerprint: String? = null,
    /**
     * Id of the endpoint.
     */
    val endpointId: String? = null,
    /**
     * Name, e-mail and tenant id of the account the License is issued to, when the service sends
     * them.
     */
    val name: String? = null,
    val email: String? = null,
    val tid: String? = null,
)
