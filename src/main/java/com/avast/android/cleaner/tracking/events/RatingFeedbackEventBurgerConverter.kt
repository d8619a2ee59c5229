/*
 * Turns a rating feedback event into a Burger template event whose payload is a protobuf blob.
 * convertTypedEvent hands encodeFeedback to a BurgerEvent as the callback that fills the builder.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.analytics.proto.blob.feedback.RatingFeedbackEventV3
import com.avast.analytics.v4.proto.feedback.RatingFeedback
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.cleaner.tracking.base.BurgerEvent
import com.avast.android.cleaner.tracking.base.TypesafeBurgerConverter
import com.avast.android.tracking2.burger.AbstractBurgerConverter
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import okio.ByteString

@Inject
@ContributesIntoSet(AppScope::class, binding = binding<AbstractBurgerConverter>())
class RatingFeedbackEventBurgerConverter :
    TypesafeBurgerConverter<RatingFeedbackEvent>(RatingFeedbackEvent::class, "rating_feedback_event") {
    /**
     * Nests a RatingFeedback message inside a RatingFeedbackEventV3 and writes its encoded bytes
     * into the builder.
     */
    private fun encodeFeedback(event: RatingFeedbackEvent, builder: TemplateBurgerEvent.Builder) {
        val feedback = RatingFeedback.Builder()
            .setName(event.name)
            .setScore(event.rating)
            .setTextFeedback(event.textFeedback)
            .build()

        val ratingFeedbackEventV3 = RatingFeedbackEventV3.Builder()
            .setRating(feedback)
            .build()
        // The event types and blob type are the same constants for every rating event, and only
        // the blob changes with the input.
        builder.setEventTypes(intArrayOf(68, 4, 1))
        builder.setBlobType(1)
        builder.setBlob(ratingFeedbackEventV3.encode())
    }

    override fun toBurgerEvent(event: RatingFeedbackEvent): TemplateBurgerEvent {
        return object : BurgerEvent({
            encodeFeedback(event, this)
        }) {
            // Decodes the stored blob back into the V3 message so the string shows its fields,
            // using empty bytes when the blob is null.
            override fun toString(): String {
                return super.toString() +
                    ", blob: " + RatingFeedbackEventV3.ADAPTER.decode(this.event.blob ?: ByteString.EMPTY)
            }
        }
    }
}
