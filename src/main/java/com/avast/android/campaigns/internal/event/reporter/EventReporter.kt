/*
 * Contract for recording app events and named campaign events; the three AppEvent methods trigger
 * a campaign evaluation by default, while reportEvent makes the caller choose.
 */
package com.avast.android.campaigns.internal.event.reporter

import com.avast.android.campaigns.events.AppEvent

internal interface EventReporter {
    fun reportApplicationEventIfNotExists(appEvent: AppEvent, evaluate: Boolean = true)

    fun reportApplicationEvent(appEvent: AppEvent, evaluate: Boolean = true)

    fun reportEvent(
        eventName: String,
        category: String?,
        ttl: Long?,
        timeToShow: Long,
        param: String?,
        evaluate: Boolean
    )

    fun reportApplicationEventIfDiffers(appEvent: AppEvent, evaluate: Boolean = true)
}
