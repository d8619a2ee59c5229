/*
 * Contract for app events: an id, an enabled flag and optional attributes.
 */
package com.avast.android.tracking2.api

interface DomainEvent {

    val id: String

    val isEnabled: Boolean

    fun getAttributes(): Map<String, Any?> = emptyMap()
}
