/*
 * Turns any NotificationEvent into a Firebase event whose name tells which subtype it is and whose
 * bundle holds the analytics id. The class is contributed into an app-scoped set of converters.
 */
package com.avast.android.cleaner.tracking.events

import androidx.core.os.bundleOf
import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@ContributesIntoSet(AppScope::class, binding = binding<AbstractFirebaseConverter>())
@Inject
class NotificationEventFirebaseConverter : TypesafeFirebaseConverter<NotificationEvent>(
    NotificationEvent::class,
    "notification_event"
) {
    override fun toFirebaseEvent(event: NotificationEvent): FirebaseEvent {
        // The when is exhaustive over the sealed subtypes, so a new subtype won't compile until it
        // gets a name here.
        val eventType = when (event) {
            is NotificationEvent.Shown -> "notification_shown"
            is NotificationEvent.Tapped -> "notification_tapped"
            is NotificationEvent.Swiped -> "notification_swiped"
        }
        // Every subtype sends this one parameter; for example Tapped("x") yields
        // notification_tapped with notification_name = x.
        val bundle = bundleOf(
            "notification_name" to event.analyticsId
        )
        return FirebaseEvent(eventType, bundle)
    }
}
