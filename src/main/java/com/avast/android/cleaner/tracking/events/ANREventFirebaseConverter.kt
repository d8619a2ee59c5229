/*
 * Forwards ANR events to Firebase as "error_anr". The event's own Bundle is passed through
 * unchanged as the parameters.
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
class ANREventFirebaseConverter :
    TypesafeFirebaseConverter<ANREvent>(
        ANREvent::class,
        "anr_event"
    ) {
    /**
     * No keys are added or renamed here. Whatever the caller put in propertiesBundle is what
     * Firebase receives.
     */
    override fun toFirebaseEvent(event: ANREvent): FirebaseEvent {
        return FirebaseEvent(
            name = "error_anr",
            params = event.propertiesBundle
        )
    }
}
