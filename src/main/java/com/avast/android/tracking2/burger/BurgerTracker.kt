/*
 * Final consumer that forwards Burger template events to a BurgerInterface.
 */
package com.avast.android.tracking2.burger

import com.avast.android.burger.BurgerInterface
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.tracking2.api.ConsumerTracker

open class BurgerTracker(
    private val burger: BurgerInterface
) : ConsumerTracker<TemplateBurgerEvent> {

    private val name = BURGER

    override fun track(event: TemplateBurgerEvent) {
        // Passes each event straight to the injected BurgerInterface, with no filtering or
        // logging.
        burger.track(event)
    }
}
