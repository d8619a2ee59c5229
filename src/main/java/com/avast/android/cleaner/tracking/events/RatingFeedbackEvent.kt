/*
 * Carries a rating, a name and free-text feedback under the fixed id rating_feedback_event.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

class RatingFeedbackEvent(
    val name: String,
    val rating: Int,
    val textFeedback: String,
) : BaseDomainEvent() {

    private val eventId = "rating_feedback_event"

    override val id: String
        get() = eventId

    companion object
}
