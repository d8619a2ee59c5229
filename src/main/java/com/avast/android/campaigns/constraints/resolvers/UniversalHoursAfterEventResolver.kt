package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.internal.event.data.EventRepository
import java.util.concurrent.TimeUnit

/**
 * Resolves universal event time period constraint hoursAfter. It is designed to consume syntax: `hoursAfter: {hoursAfterEvent}`.
 * So the representation might be `hoursAfter: 23`.
 */
internal class UniversalHoursAfterEventResolver(eventRepository: EventRepository) : UniversalTimePeriodAfterEventResolver(eventRepository) {

    override fun toUnits(milliseconds: Long): Int = TimeUnit.MILLISECONDS.toHours(milliseconds).toInt()

    override val keyword: String get() = "hoursAfter"

    companion object
}
