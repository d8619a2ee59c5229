/*
 * Maps each wizard event subtype to a fixed Firebase event name and sends it with no parameters.
 * The converter is contributed to the app-scoped set next to the Burger converter.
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
class WizardEventFirebaseConverter :
    TypesafeFirebaseConverter<WizardEvent>(WizardEvent::class, "wizard_event") {

    override fun toFirebaseEvent(event: WizardEvent): FirebaseEvent {
        // The when is exhaustive over the sealed subtypes. Every name starts with wizard_, and the
        // two permission events add permission_storage.
        val name = when (event) {
            is WizardEvent.ButtonShownEvent -> "wizard_button_shown"
            is WizardEvent.ButtonActiveEvent -> "wizard_button_active"
            is WizardEvent.ButtonTappedEvent -> "wizard_button_tapped"
            is WizardEvent.StoragePermissionRequestedEvent -> "wizard_permission_storage_requested"
            is WizardEvent.StoragePermissionGrantedEvent -> "wizard_permission_storage_granted"
        }
        // Params are null because wizard events hold no fields, so the name carries everything.
        return FirebaseEvent(name, null)
    }
}
