/*
 * Turns each value-proposition call into one ValuePropositionEvent and hands it to the injected
 * Tracker, keeping nothing between calls. All three methods pass the shared fields in the same
 * positional order and differ only in the event type and the named extras they add, so callers may
 * report them in any order.
 */
package com.avast.android.purchaseflow.tracking.tracker.valueproposition

import com.avast.android.purchaseflow.tracking.events.ValuePropositionEvent
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker

class ValuePropositionTrackerImpl(private val tracker: Tracker<DomainEvent>) : ValuePropositionTracker {

    override fun valuePropositionFinish(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        completed: Boolean,
        actionName: String?,
        actionInfo: String?,
        ipmTest: Boolean
    ) {
        // Only isSkipped is set by name here, so the slide fields keep the event's own
        // defaults.
        tracker.track(
            ValuePropositionEvent(
                session,
                ValuePropositionEvent.EventType.FINISH,
                messagingId,
                campaignId,
                campaignCategory,
                actionName,
                actionInfo,
                ipmTest,
                isSkipped = !completed
            )
        )
    }

    override fun valuePropositionImpression(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        slideCount: Int,
        actionName: String?,
        actionInfo: String?,
        ipmTest: Boolean
    ) {
        // slideCount becomes slidesCount, while slideId and slideIndex
        // stay at their defaults.
        tracker.track(
            ValuePropositionEvent(
                session,
                ValuePropositionEvent.EventType.IMPRESSION,
                messagingId,
                campaignId,
                campaignCategory,
                actionName,
                actionInfo,
                ipmTest,
                slidesCount = slideCount
            )
        )
    }

    override fun valuePropositionSlideShown(
        session: String,
        messagingId: String,
        campaignId: String,
        campaignCategory: String,
        slideId: String,
        slideIndex: Int,
        slideCount: Int,
        actionName: String?,
        actionInfo: String?,
        ipmTest: Boolean
    ) {
        // Maps the slide onto the slide fields by name; for example, slide "intro" at index 1 of 3
        // gives slideId "intro", slideIndex 1 and slidesCount 3.
        tracker.track(
            ValuePropositionEvent(
                session,
                ValuePropositionEvent.EventType.SLIDE_SHOWN,
                messagingId,
                campaignId,
                campaignCategory,
                actionName,
                actionInfo,
                ipmTest,
                slideId = slideId,
                slideIndex = slideIndex,
                slidesCount = slideCount
            )
        )
    }
}
