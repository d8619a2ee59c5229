/*
 * Converts a dashboard element tap into a Burger template event. It is contributed into an
 * app-scoped set for injection, and the base class is given the subtype class and shared event id.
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

@Inject
@ContributesIntoSet(AppScope::class, binding = binding<AbstractBurgerConverter>())
class DashboardEventBurgerConverter :
    TypesafeBurgerConverter<DashboardEvent.DashboardElementTapped>(
        eventClass = DashboardEvent.DashboardElementTapped::class,
        domainEventId = "dashboard_event"
    ) {
    override fun toBurgerEvent(event: DashboardEvent.DashboardElementTapped): TemplateBurgerEvent {
        // The when maps each element by name, not by ordinal, so reordering the enum keeps the
        // codes; for example, SLEEP_MODE gives 3.
        val elementCode = when (event.element) {
            DashboardEvent.DashboardElementTapped.Element.TIPS -> 1
            DashboardEvent.DashboardElementTapped.Element.MEDIA -> 2
            DashboardEvent.DashboardElementTapped.Element.SLEEP_MODE -> 3
            DashboardEvent.DashboardElementTapped.Element.QUICK_CLEAN -> 4
            DashboardEvent.DashboardElementTapped.Element.APPS -> 5
        }
        // The element code is the last entry, after two fixed values.
        return BurgerEvent(intArrayOf(24, 3, elementCode))
    }
}
