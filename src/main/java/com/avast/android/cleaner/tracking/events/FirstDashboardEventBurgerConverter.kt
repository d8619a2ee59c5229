/*
 * Maps first-dashboard milestones to Burger events keyed by fixed box id arrays. The when covers
 * every FirstDashboardEvent object, so a new one needs its own branch before it compiles.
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
class FirstDashboardEventBurgerConverter :
    TypesafeBurgerConverter<FirstDashboardEvent>(
        eventClass = FirstDashboardEvent::class,
        domainEventId = "first_dashboard_event",
    ) {

    override fun toBurgerEvent(event: FirstDashboardEvent): TemplateBurgerEvent? {
        return when (event) {
            is FirstDashboardEvent.FirstCleanFinished -> {
                // Clean finished, scan finished and scan started share the prefix 24, 3, 7 and
                // differ only in the last id: 2, 1 and 0.
                BurgerEvent(intArrayOf(24, 3, 7, 2))
            }

            is FirstDashboardEvent.FirstDashboardTapped -> {
                BurgerEvent(intArrayOf(24, 3, 5))
            }

            is FirstDashboardEvent.FirstScanFinished -> {
                BurgerEvent(intArrayOf(24, 3, 7, 1))
            }

            is FirstDashboardEvent.FirstScanStarted -> {
                BurgerEvent(intArrayOf(24, 3, 7, 0))
            }

            // Null here means the first dashboard showing yields no Burger event.
            FirstDashboardEvent.FirstDashboardShown -> null
        }
    }
}
