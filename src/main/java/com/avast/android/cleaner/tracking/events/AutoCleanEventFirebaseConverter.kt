/*
 * Turns each AutoCleanEvent phase into its own Firebase event with no parameters, and hands the
 * base converter the same string as the event's id.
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
class AutoCleanEventFirebaseConverter :
    TypesafeFirebaseConverter<AutoCleanEvent>(AutoCleanEvent::class, "auto_clean_event") {
    override fun toFirebaseEvent(event: AutoCleanEvent): FirebaseEvent {
        // The when covers every sealed subtype, so a new subtype fails to compile until it is
        // mapped here.
        return when (event) {
            is AutoCleanEvent.Scheduled -> FirebaseEvent("auto_clean_scheduled", null)
            is AutoCleanEvent.Started -> FirebaseEvent("auto_clean_started", null)
        }
    }
}
