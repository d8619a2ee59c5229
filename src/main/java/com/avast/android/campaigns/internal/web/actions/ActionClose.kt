package com.avast.android.campaigns.internal.web.actions

import kotlinx.serialization.Serializable

/**
 * JS Bridge action spec to close Overlay
 *
 */
@Serializable
internal data class ActionClose(
    val section: String? = null
)
