package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.internal.event.data.EventRepository
import java.util.concurrent.TimeUnit

/**
 * Resolves universal event time period constraint minutesAfter. It is designed to consume syntax: `minutesAfter: {minutesAfterEvent}`.
 * So the representation might be `minutesAfter: 59`.
 */
internal class UniversalMinutesAfterEventResolver(eventRepository: EventRepository) : UniversalTimePeriodAfterEventResolver(eventRepository) {

    override fun toUnits(milliseconds: Long): Int = TimeUnit.MILLISECONDS.toMinutes(milliseconds).toInt()

    override val keyword: String get() = "minutesAfter"

    companion object
}
