/*
 * Wraps the list of context items carried by one event.
 */
package com.avast.android.burger.reporter.internal.event

import com.avast.android.burger.reporter.ContextItemData

data class UserContextEventPayload(
    val features: List<ContextItemData>
)
