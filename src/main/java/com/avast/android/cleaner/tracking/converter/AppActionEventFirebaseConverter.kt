/*
 * Turns an AppActionEvent into a Firebase event named after the event itself, carrying only the
 * optional fields that are present.
 */
package com.avast.android.cleaner.tracking.converter

import androidx.core.os.bundleOf
import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.tracking2.commonEvents.AppActionEvent
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@Inject
@ContributesIntoSet(AppScope::class, binding = binding<AbstractFirebaseConverter>())
class AppActionEventFirebaseConverter : TypesafeFirebaseConverter<AppActionEvent>(
    eventClass = AppActionEvent::class,
    domainEventId = "app_action_event"
) {
    override fun toFirebaseEvent(event: AppActionEvent): FirebaseEvent {
        // Null fields are skipped, so an event with originId "home", no result and duration 3
        // gives origin_id="home" and value=3L. With all three null, the bundle is empty rather
        // than null.
        val params = mutableMapOf<String, Any>().apply {
            event.originId?.let { put("origin_id", it) }
            event.result?.let { put("result", it) }
            event.duration?.let { put("value", it.toLong()) }
        }.toList().toTypedArray()

        return FirebaseEvent(
            name = event.name,
            params = bundleOf(*params)
        )
    }
}
