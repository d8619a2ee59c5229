/*
 * Contributes AddDeviceRoute's destination config into the app-scope map keyed by the route class,
 * binding that route to AddDeviceFragment.
 */
package com.avast.cleaner.billing.impl.addDevice

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ClassKey(AddDeviceRoute::class)
@ContributesIntoMap(AppScope::class)
@Inject
class AddDeviceFragment_Q5dPFFmq_RouteConfig : FragmentDestinationConfig {
    /**
     * Starts null and can be reassigned only inside this class.
     */
    override var label: String? = null
        private set
    override val fragmentClass: KClass<*> = AddDeviceFragment::class
    override val routeName: String = "AddDeviceRoute_ku_61Ene"
    override val routeClass: KClass<*> = AddDeviceRoute::class
}
