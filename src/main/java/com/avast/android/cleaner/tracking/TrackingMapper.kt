/*
 * Maps a domain event to the event that is tracked in its place, or to null to drop it.
 */
package com.avast.android.cleaner.tracking

import com.avast.android.tracking2.api.DomainEvent

interface TrackingMapper {
    fun mapEvent(event: DomainEvent): DomainEvent?
}
