/*
 * Converts NPS survey events into Burger events whose blob is an encoded survey protobuf.
 * convertTypedEvent picks a build function by subtype and passes it the template builder as
 * receiver, and each function sets event types, blob type and blob on that builder.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.analytics.proto.blob.ipmcontenttracking.Survey
import com.avast.analytics.proto.blob.ipmcontenttracking.SurveyFeedback
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.cleaner.tracking.base.BurgerEvent
import com.avast.android.cleaner.tracking.base.TypesafeBurgerConverter
import com.avast.android.tracking2.burger.AbstractBurgerConverter
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import java.util.Locale

@ContributesIntoSet(AppScope::class, binding = binding<AbstractBurgerConverter>())
@Inject
class NPSSurveyBurgerConverter :
    TypesafeBurgerConverter<NPSSurveyEvent>(
        eventClass = NPSSurveyEvent::class,
        domainEventId = "nps_survey_event",
    ) {
    override fun toBurgerEvent(event: NPSSurveyEvent): TemplateBurgerEvent {
        return when (event) {
            is NPSSurveyEvent.FeedbackEvent -> BurgerEvent { buildFeedbackEvent(event, this) }
            is NPSSurveyEvent.ScoreEvent -> BurgerEvent { buildScoreEvent(event, this) }
        }
    }

    /**
     * The cast holds because convertTypedEvent calls this only for FeedbackEvent. The language
     * comes from the device's default locale at conversion time, since the event itself stores
     * none.
     */
    private fun buildFeedbackEvent(
        event: NPSSurveyEvent,
        templateBurgerEvent: TemplateBurgerEvent.Builder,
    ) = with(templateBurgerEvent) {
        setEventTypes(intArrayOf(33, 6, 1))

        setBlobType(1)

        val feedbackEvent = event as NPSSurveyEvent.FeedbackEvent
        setBlob(
            SurveyFeedback.Builder()
                .feedback(feedbackEvent.feedback)
                .language(Locale.getDefault().language)
                .build()
                .encode()
        )
    }

    /**
     * Only the score is put into the Survey message, and the cast depends on the same subtype
     * dispatch as the feedback builder.
     */
    private fun buildScoreEvent(
        event: NPSSurveyEvent,
        templateBurgerEvent: TemplateBurgerEvent.Builder,
    ) = with(templateBurgerEvent) {
        setEventTypes(intArrayOf(33, 3, 1))

        setBlobType(1)
        setBlob(
            Survey.Builder()
                .score((event as NPSSurveyEvent.ScoreEvent).score)
                .build()
                .encode()
        )
    }
}
