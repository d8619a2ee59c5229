/*
 * Converts every InteractiveModeStartedEvent into a LifecycleApplicationUIStartedEvent built from
 * fixed arguments.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.burger.event.LifecycleApplicationUIStartedEvent
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.cleaner.tracking.base.TypesafeBurgerConverter
import com.avast.android.cleaner.tracking.burger.BurgerConstants
import com.avast.android.tracking2.burger.AbstractBurgerConverter
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@ContributesIntoSet(AppScope::class, binding = binding<AbstractBurgerConverter>())
@Inject
class InteractiveModeStartedEventBurgerConverter :
    TypesafeBurgerConverter<InteractiveModeStartedEvent>(
        eventClass = InteractiveModeStartedEvent::class,
        domainEventId = "interactive_mode_started_event",
    ) {
    /**
     * The event's contents are never read, and both arguments are constants (24 and
     * BurgerConstants.eightHoursMillis), so every occurrence yields an identical Burger event.
     */
    override fun toBurgerEvent(event: InteractiveModeStartedEvent): TemplateBurgerEvent {
        return LifecycleApplicationUIStartedEvent(
            24,
            BurgerConstants.eightHoursMillis,
        )
    }
}
