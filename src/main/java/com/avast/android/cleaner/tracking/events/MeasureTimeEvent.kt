/*
 * Timing events that share one id and a duration in milliseconds; each subclass only tags which
 * measurement the value belongs to, and the converter picks the name by type.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class MeasureTimeEvent(val timeMillis: Long) : BaseDomainEvent() {
    override val id: String = "measure_time_event"

    class Adviser(timeMillis: Long) : MeasureTimeEvent(timeMillis)

    class AppStartup(timeMillis: Long) : MeasureTimeEvent(timeMillis)

    class ShepherdConfigDownloaded(timeMillis: Long) : MeasureTimeEvent(timeMillis)

    class FirebaseConfigDownloaded(timeMillis: Long) : MeasureTimeEvent(timeMillis)

    companion object
}
