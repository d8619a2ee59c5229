/*
 * Registers SubscriptionFragment as a navigation destination. The config is contributed into the
 * AppScope map under the FragmentDestinationConfig class key. It ties the route key string and the
 * SubscriptionRoute class to that fragment, with a null tag.
 */
package com.avast.cleaner.billing.impl.mySubscription

import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject

@ContributesIntoMap(scope = AppScope::class)
@ClassKey(SubscriptionRoute::class)
@Inject
class SubscriptionFragment_9xVW8GT4_RouteConfig : FragmentDestinationConfig {
    override val fragmentClass =
        SubscriptionFragment::class
    override val routeName: String =
        "SubscriptionRoute_ZromLEeA"
    override val routeClass =
        SubscriptionRoute::class

    override val fragmentTag: String? = null
}
