/*
 * Converts a premium state change into a BurgerEvent for the app-scoped converter set. It is
 * registered under the event's id string.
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
class PremiumStateChangedEventBurgerConverter : TypesafeBurgerConverter<PremiumStateChangedEvent>(
    PremiumStateChangedEvent::class,
    "premium_state_changed_event"
) {
    override fun toBurgerEvent(event: PremiumStateChangedEvent): TemplateBurgerEvent {
        // Every event yields the same BurgerEvent, built from these four constant arguments
        // whatever the premium value.
        return BurgerEvent(intArrayOf(24, 0, 10, 4))
    }
}
