/*
 * Reports app launches to Firebase, taking both the event name and the parameter from the event's
 * OpenSource.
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
class AppOpenEventFirebaseConverter :
    TypesafeFirebaseConverter<AppOpenEvent>(
        AppOpenEvent::class,
        "app_open_event"
    ) {
    /**
     * The event name comes from analyticsName, so each open source can be its own Firebase event.
     * The source value goes under "open_from_source".
     */
    override fun toFirebaseEvent(event: AppOpenEvent): FirebaseEvent {
        return FirebaseEvent(
            name = event.openSource.analyticsName,
            params = bundleOf("open_from_source" to event.openSource.source)
        )
    }
}
