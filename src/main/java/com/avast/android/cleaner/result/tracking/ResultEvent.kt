/*
 * Base of the result screen's tracking events; they share the id result_event.
 */
package com.avast.android.cleaner.result.tracking

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class ResultEvent : BaseDomainEvent() {
    override val id: String = "result_event"
}
