/*
 * Stateless singleton event whose id matches its Firebase converter's registered string.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

data object PopupResidualsCleanedEvent : BaseDomainEvent() {
    override val id: String = "popup_residuals_cleaned_event"
}
