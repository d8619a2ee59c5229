package com.avast.android.campaigns.internal.web.actions

import kotlinx.serialization.Serializable

/**
 * JS Bridge action spec to track page events
 *
 */
@Serializable
internal data class ActionPageEvent(
    val action: String?,
    val section: String? = null,
    val extras: Map<String, String>? = null
)
