/*
 * Registers WelcomeToProFragment as the destination for WelcomeToProRoute. Metro contributes the
 * class into an app-scoped map keyed by the route class, so navigation can find the fragment class
 * and route name for that route.
 */
package com.avast.android.cleaner.subscription.welcomeToPro

import androidx.fragment.app.Fragment
import com.avast.android.cleaner.navigation.FragmentDestinationConfig
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ClassKey
import dev.zacsweers.metro.ContributesIntoMap
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@ContributesIntoMap(scope = AppScope::class)
@ClassKey(WelcomeToProRoute::class)
@Inject
public class WelcomeToProFragment_14X8XFm5_RouteConfig : FragmentDestinationConfig {
    /**
     * Private and never assigned in this class, so tag always returns null.
     */
    private var routeTag: String? = null

    public override val routeClass: KClass<out Any> = WelcomeToProRoute::class

    public override val routeName: String = "WelcomeToProRoute_7V4W6MDu"

    public override val fragmentClass: KClass<out Fragment> =
        WelcomeToProFragment::class

    public override val fragmentTag: String?
        get() = routeTag
}
