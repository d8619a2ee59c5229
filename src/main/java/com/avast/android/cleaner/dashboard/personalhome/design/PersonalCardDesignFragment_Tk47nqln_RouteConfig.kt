/*
 * Adds the card design fragment to the app-scoped map of destination configs, keyed by the route
 * class. A PersonalCardDesignRoute then resolves to this fragment class and route name.
 */
package com.avast.android.cleaner.dashboard.personalhome.design

import com.avast.android.cleaner.navigation.FragmentDestinationConfig

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject

import kotlin.reflect.KClass

@Inject
@ClassKey(PersonalCardDesignRoute::class)
@ContributesIntoMap(AppScope::class)
class PersonalCardDesignFragment_Tk47nqln_RouteConfig : FragmentDestinationConfig {
    // Never assigned, always null
    override val fragmentTag: String? = null

    override val fragmentClass: KClass<PersonalCardDesignFragment> = PersonalCardDesignFragment::class

    /**
     * This fixed route name is returned as is and is never derived from the class name.
     */
    override val routeName: String = "PersonalCardDesignRoute_MRwvhqHX"

    override val routeClass: KClass<PersonalCardDesignRoute> = PersonalCardDesignRoute::class
}
