/*
 * Maps each EulaEvent object to a Firebase event with a fixed name and no bundle.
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
class EulaEventFirebaseConverter : TypesafeFirebaseConverter<EulaEvent>(
    eventClass = EulaEvent::class,
    domainEventId = "eula_event",
) {

    /**
     * The when lists every EulaEvent subtype without an else, so a new subtype will not compile
     * until it is named here; only the acceptance name uses upper-case EULA.
     */
    override fun toFirebaseEvent(event: EulaEvent) = when (event) {
        is EulaEvent.AcceptedEvent -> FirebaseEvent(name = "EULA_accepted", params = null)
        is EulaEvent.NotificationFiredEvent -> FirebaseEvent(name = "eula_notification_fired", params = null)
        is EulaEvent.NotificationTappedEvent -> FirebaseEvent(name = "eula_notification_tapped", params = null)
    }
}
