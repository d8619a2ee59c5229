/*
 * Base of the quick clean screen's tracking events; they share the id quick_clean_event.
 */
package com.avast.android.cleaner.quickClean.tracking

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class QuickCleanEvent : BaseDomainEvent() {
    override val id: String = "quick_clean_event"
}
