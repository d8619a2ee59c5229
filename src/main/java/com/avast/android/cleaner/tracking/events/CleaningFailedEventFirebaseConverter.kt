/*
 * Converts a CleaningFailedEvent into a Firebase event whose name is built from both analytics ids
 * and whose bundle comes from the duration.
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
class CleaningFailedEventFirebaseConverter :
    TypesafeFirebaseConverter<CleaningFailedEvent>(CleaningFailedEvent::class, "cleaning_failed_event") {
    override fun toFirebaseEvent(event: CleaningFailedEvent): FirebaseEvent {
        // Event name: op_fail_<failReason>_<operation>
        val valueName = "%s%s_%s".format(
            "op_fail_",
            event.failReasonAnalyticsId,
            event.operationAnalyticsId
        )
        return FirebaseEvent(
            valueName,
            bundleOfLong(event.durationMillis),
        )
    }
}
