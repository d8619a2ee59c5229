/*
 * Holds client flags and a root certificate serial that are read from or written to JSON.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys must match each SerialName exactly, case included. Missing flags decode as null, but a
 * missing certificateserial makes decoding fail.
 */
@Serializable
data class ClientCustomData(
    @SerialName("authonlyprovidepi")
    val authOnly: Boolean? = null,
    @SerialName("provideidentityjob")
    val provideIdentityJob: Boolean? = null,
    @SerialName("SuppressIdentityOnNoLicense")
    val suppressIdentityOnNoLicense: Boolean? = null,
    @SerialName("certificateserial")
    val rootCertSerialNumber: String
)
