/*
 * NPS survey events sharing one id, either a numeric score or free-text feedback, each becoming
 * its own Burger event.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class NPSSurveyEvent : BaseDomainEvent() {
    override val id: String = "nps_survey_event"

    class ScoreEvent(val score: Int) : NPSSurveyEvent()

    class FeedbackEvent(val feedback: String) : NPSSurveyEvent()

    companion object
}
