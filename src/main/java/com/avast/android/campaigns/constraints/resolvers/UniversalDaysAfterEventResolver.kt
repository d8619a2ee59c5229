package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.internal.event.data.EventRepository
import java.util.concurrent.TimeUnit

/**
 * Resolves universal event time period constraint daysAfter. It is designed to consume syntax: `daysAfter: {daysAfterEvent}`.
 * So the representation might be `daysAfter: 3`.
 *
 */
internal class UniversalDaysAfterEventResolver(eventRepository: EventRepository) : UniversalTimePeriodAfterEventResolver(eventRepository) {

    override fun toUnits(milliseconds: Long): Int = TimeUnit.MILLISECONDS.toDays(milliseconds).toInt()

    override val keyword: String get() = "daysAfter"

    companion object
}
