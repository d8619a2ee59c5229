/*
 * Maps the stateless residuals-cleaned event to one fixed Firebase event. It is registered under
 * the same id string the event declares and joins the app-scoped converter set.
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
class PopupResidualsCleanedEventFirebaseConverter :
    TypesafeFirebaseConverter<PopupResidualsCleanedEvent>(
        PopupResidualsCleanedEvent::class,
        "popup_residuals_cleaned_event"
    ) {
    override fun toFirebaseEvent(event: PopupResidualsCleanedEvent): FirebaseEvent {
        // The event carries no data, so the name is constant and no parameter bundle is passed.
        return FirebaseEvent("popup_residuals_cleaned", null)
    }
}
