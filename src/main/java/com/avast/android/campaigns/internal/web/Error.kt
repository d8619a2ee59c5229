/*
 * Serializable holder for a single nullable error message.
 */
package com.avast.android.campaigns.internal.web

import kotlinx.serialization.Serializable

@Serializable
internal data class Error(
    val error: String?
)
