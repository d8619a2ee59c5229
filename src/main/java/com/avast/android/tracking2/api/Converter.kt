/*
 * Converts domain events with supported ids into consumer events and passes them to a consumer
 * tracker.
 */
package com.avast.android.tracking2.api

import kotlin.reflect.KClass

interface Converter<ConsumerEvent> : Tracker<DomainEvent> {

    val supportedEvents: Set<String>

    val name: String

    fun convert(event: DomainEvent): ConsumerEvent?

    fun setConsumer(tracker: Tracker<ConsumerEvent>)

    val consumerType: KClass<*>
}
