package com.avast.android.tracking2.api

/**
 * Final event consumer is a tracker which is not aware of @DomainEvent but a @ConsumerEvent instead.
 */
interface ConsumerTracker<Event> : Tracker<Event>
