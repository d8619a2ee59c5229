/*
 * Serializable consent flags mapped to short JSON keys; every flag defaults to null, so a missing
 * key decodes as null, not false.
 */
package com.avast.mobile.my.comm.api.consents.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyAvastConsents(
    @SerialName("prodMkt") val productMarketing: Boolean? = null,
    @SerialName("prodDev") val productDevelopment: Boolean? = null,
    @SerialName("3rdPartyApps") val thirdPartyApplications: Boolean? = null,
    @SerialName("3rdPartyAnalyt") val thirdPartyAnalytics: Boolean? = null,
)
