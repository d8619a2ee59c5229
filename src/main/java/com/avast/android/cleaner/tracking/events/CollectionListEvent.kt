/*
 * Tracking event for the collection list, with one singleton per user action sharing the id
 * collection_list_event.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class CollectionListEvent : BaseDomainEvent() {
    override val id: String = "collection_list_event"

    data object FilterChanged : CollectionListEvent()

    data object AppIgnored : CollectionListEvent()

    companion object
}
