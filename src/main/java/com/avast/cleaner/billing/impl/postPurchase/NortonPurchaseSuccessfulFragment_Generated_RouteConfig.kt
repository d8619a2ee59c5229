/*
 * Registers the fragment as a navigation destination. Metro contributes this config into an
 * app-scoped map keyed by the fragment class, linking that class to its route object, route id and
 * deep link.
 */
package com.avast.cleaner.billing.impl.postPurchase

import androidx.fragment.app.Fragment

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import com.avast.android.cleaner.navigation.Route

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject

import kotlin.reflect.KClass

@ClassKey(NortonPurchaseSuccessfulRoute::class)
@ContributesIntoMap(AppScope::class)
@Inject
class NortonPurchaseSuccessfulFragment_Generated_RouteConfig : FragmentDestinationConfig {
    override val fragmentClass: KClass<out Fragment> = NortonPurchaseSuccessfulFragment::class
    /**
     * A fixed literal compared as-is, not built from the class names here.
     */
    override val routeName: String = "NortonPurchaseSuccessfulRoute_KSzUp_Bi"
    override val routeClass: KClass<out Route> = NortonPurchaseSuccessfulRoute::class
    override val deepLink: String = "internal://app/nlf_purchase_completed"
}
