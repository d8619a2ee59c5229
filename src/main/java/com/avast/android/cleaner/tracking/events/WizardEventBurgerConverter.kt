/*
 * Turns each wizard event into a Burger event. Only the last argument varies, and it comes from
 * the event's subtype.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.cleaner.tracking.base.BurgerEvent
import com.avast.android.cleaner.tracking.base.TypesafeBurgerConverter
import com.avast.android.tracking2.burger.AbstractBurgerConverter
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@ContributesIntoSet(AppScope::class, binding = binding<AbstractBurgerConverter>())
@Inject
class WizardEventBurgerConverter :
    TypesafeBurgerConverter<WizardEvent>(WizardEvent::class, "wizard_event") {

    override fun toBurgerEvent(event: WizardEvent): TemplateBurgerEvent {
        // The when is exhaustive over the sealed class, so a new WizardEvent subtype will not
        // compile until it gets an index here. Indices run 0 to 4 in declaration order.
        val index = when (event) {
            is WizardEvent.ButtonShownEvent -> 0
            is WizardEvent.ButtonActiveEvent -> 1
            is WizardEvent.ButtonTappedEvent -> 2
            is WizardEvent.StoragePermissionRequestedEvent -> 3
            is WizardEvent.StoragePermissionGrantedEvent -> 4
        }
        // The first three arguments are the same for every wizard event. For example, a tap yields
        // BurgerEvent(intArrayOf(24, 3, 6, 2)).
        return BurgerEvent(
            intArrayOf(24, 3, 6, index)
        )
    }
}
