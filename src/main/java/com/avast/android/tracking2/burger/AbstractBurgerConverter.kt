/*
 * Base converter that produces TemplateBurgerEvent and reports BurgerTracker as its consumer type
 * and BURGER as its name.
 */
package com.avast.android.tracking2.burger

import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.tracking2.api.ConverterTemplate

abstract class AbstractBurgerConverter : ConverterTemplate<TemplateBurgerEvent>() {

    override val consumerType = BurgerTracker::class

    override val name = BURGER
}
