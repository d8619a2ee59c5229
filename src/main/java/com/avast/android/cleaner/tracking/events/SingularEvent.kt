/*
 * Reports the session id under which the Singular attribution SDK was started.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

class SingularEvent(
    val sessionId: String,
) : BaseDomainEvent() {
    override val id: String = "singular_event"
}
