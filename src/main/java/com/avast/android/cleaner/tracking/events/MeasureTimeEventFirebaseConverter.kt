/*
 * Converts a MeasureTimeEvent into a Firebase event named after its subtype, carrying the measured
 * milliseconds as its only parameter.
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
class MeasureTimeEventFirebaseConverter :
    TypesafeFirebaseConverter<MeasureTimeEvent>(
        eventClass = MeasureTimeEvent::class,
        domainEventId = "measure_time_event",
    ) {
    override fun toFirebaseEvent(event: MeasureTimeEvent): FirebaseEvent {
        val eventName =
            when (event) {
                is MeasureTimeEvent.AppStartup -> "startup_time"
                is MeasureTimeEvent.Adviser -> "adviser_time"
                is MeasureTimeEvent.ShepherdConfigDownloaded -> "config_shepherd_downloaded"
                is MeasureTimeEvent.FirebaseConfigDownloaded -> "config_firebase_downloaded"
            }

        // Only the duration goes into the bundle, so the subtype is recoverable solely from the
        // name; for example, AppStartup(1500) becomes startup_time with 1500 in the bundle.
        return FirebaseEvent(
            name = eventName,
            params = bundleOfLong(event.timeMillis),
        )
    }
}
