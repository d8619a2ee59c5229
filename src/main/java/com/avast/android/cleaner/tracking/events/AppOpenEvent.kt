/*
 * Domain event that carries the source the app was opened from.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

class AppOpenEvent(
    val openSource: OpenSource
) : BaseDomainEvent() {
    override val id: String = ID
    companion object {
        private const val ID = "app_open_event"
    }
}
