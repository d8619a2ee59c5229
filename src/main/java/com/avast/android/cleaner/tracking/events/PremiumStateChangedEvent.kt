/*
 * Carries the new premium flag; its Burger and Firebase converters register under this id.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

class PremiumStateChangedEvent(val premium: Boolean) : BaseDomainEvent() {
    override val id: String = "premium_state_changed_event"

    companion object
}
