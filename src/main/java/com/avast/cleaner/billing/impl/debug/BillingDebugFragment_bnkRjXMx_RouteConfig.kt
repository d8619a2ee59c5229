/*
 * Describes the BillingDebugFragment destination to the navigation layer and contributes it into
 * an app-scoped map of FragmentDestinationConfig, keyed by this config class. The fragment class,
 * route object, route name and URI together bind BillingDebugRoute to that fragment.
 */
package com.avast.cleaner.billing.impl.debug

import com.avast.android.cleaner.navigation.FragmentDestinationConfig

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

import kotlin.reflect.KClass

@ClassKey(BillingDebugRoute::class)
@ContributesIntoMap(AppScope::class, binding<FragmentDestinationConfig>())
@Inject
class BillingDebugFragment_bnkRjXMx_RouteConfig : FragmentDestinationConfig {
  override val fragmentClass: KClass<*> = BillingDebugFragment::class

  override val routeName: String = "BillingDebugRoute_Zg1qxi5S"

  override val routeClass: KClass<*> = BillingDebugRoute::class

  override val deepLink: String = "internal://cleaner/billing_debug"
}
