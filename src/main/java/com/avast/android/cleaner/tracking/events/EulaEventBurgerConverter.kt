/*
 * Maps only the EULA acceptance event to a Burger event with a fixed box id array.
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
class EulaEventBurgerConverter : TypesafeBurgerConverter<EulaEvent.AcceptedEvent>(
    eventClass = EulaEvent.AcceptedEvent::class,
    domainEventId = "eula_event",
) {

    /**
     * The converter is bound to AcceptedEvent, so the notification fired and tapped events get no
     * Burger event here, and this one never returns null.
     */
    override fun toBurgerEvent(event: EulaEvent.AcceptedEvent): TemplateBurgerEvent {
        return BurgerEvent(intArrayOf(24, 0, 13))
    }
}
