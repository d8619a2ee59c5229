/*
 * Base for feed tracking events that reports the given eventId as its id and records its creation
 * time.
 */
package com.avast.android.feed.tracking

import com.avast.android.tracking2.api.BaseDomainEvent

public abstract class AbstractFeedEvent(eventId: String) : BaseDomainEvent() {

    public override val id: String = eventId

    /**
     * System time when the instance of this object was created
     */
    public val createdAtMillis: Long = System.currentTimeMillis()

}
