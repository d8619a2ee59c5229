/*
 * Header options whose lowercase JSON keys map to camel-case properties.
 */
package com.pritario.license.genclient.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs showcreateaccount and nosignup, while brandid and requiredprofile default to
 * null.
 */
@Serializable
data class CustomHeaders(
    @SerialName("brandid") val brandId: String? = null,
    @SerialName("showcreateaccount") val showCreateAccount: Boolean,
    @SerialName("nosignup") val noSignUp: Boolean,
    @SerialName("requiredprofile") val requiredProfile: String? = null,
)
