/*
 * Registers ProForFreeQcChoicesFragment as the destination of ProForFreeQcChoicesRoute. It is
 * keyed by the route class in the app-scoped map of FragmentDestinationConfig bindings.
 */
package com.avast.android.cleaner.p4f.quickclean

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import kotlin.reflect.KClass

@ClassKey(ProForFreeQcChoicesRoute::class)
@ContributesIntoMap(scope = AppScope::class, binding = binding<FragmentDestinationConfig>())
@Inject
class ProForFreeQcChoicesFragment_L8TDxfYJ_RouteConfig : FragmentDestinationConfig {
    override val fragmentTag: String? = null

    override val fragmentClass: KClass<*> = com.avast.android.cleaner.p4f.quickclean.ProForFreeQcChoicesFragment::class

    /**
     * The route is identified by this fixed string as well as by routeClass.
     */
    override val routeName: String = "ProForFreeQcChoicesRoute_hCeLeYsg"

    override val routeClass: KClass<*> = com.avast.android.cleaner.p4f.quickclean.ProForFreeQcChoicesRoute::class
}
