/*
 * Translates a premium state change into one of two Firebase event names, chosen by the premium
 * flag. It is registered in the app-scoped set under the event's id.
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
class PremiumStateChangedEventFirebaseConverter :
    TypesafeFirebaseConverter<PremiumStateChangedEvent>(
        PremiumStateChangedEvent::class,
        "premium_state_changed_event"
    ) {
    override fun toFirebaseEvent(event: PremiumStateChangedEvent): FirebaseEvent {
        // The flag is encoded in the name itself: premium = true gives
        // event_premium_state_premium, and false gives event_premium_state_nopremium.
        val eventName = if (event.premium) {
            "event_premium_state_premium"
        } else {
            "event_premium_state_nopremium"
        }
        // No parameters are attached, since the name already carries the state.
        return FirebaseEvent(eventName, null)
    }
}
