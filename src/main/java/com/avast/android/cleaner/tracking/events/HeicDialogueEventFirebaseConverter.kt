/*
 * Maps each HeicDialogueEvent subtype to its own Firebase event name and attaches no parameter
 * bundle.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@ContributesIntoSet(AppScope::class, binding = binding<AbstractFirebaseConverter>())
@Inject
class HeicDialogueEventFirebaseConverter :
    TypesafeFirebaseConverter<HeicDialogueEvent>(
        eventClass = HeicDialogueEvent::class,
        domainEventId = "heic_dialogue_event",
    ) {
    /**
     * The when has no else branch, so a new subtype will not compile here until it is given a
     * name.
     */
    override fun toFirebaseEvent(event: HeicDialogueEvent): FirebaseEvent {
        val eventName =
            when (event) {
                HeicDialogueEvent.Proceed -> "heic_dialogue_proceed"
                HeicDialogueEvent.Shown -> "heic_dialogue_shown"
            }
        return FirebaseEvent(eventName, null)
    }
}
