/*
 * Resolves the QuickCleanRoute for a fragment from its arguments, falling back to a given route.
 */
package com.avast.android.cleaner.quickClean.screen

import androidx.fragment.app.Fragment
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.navigation.Route

/** Producer for arg. */
class QuickCleanRouteArgProducer(private val fragment: Fragment, private val fallbackRoute: Route?) : () -> Route {
    override fun invoke(): Route {
        // requireArguments throws when the fragment has no arguments at all, so the fallback only
        // covers a missing "route" entry, and with no fallback error() throws
        // IllegalStateException.
        return fragment.requireArguments().getParcelableCompat(
            "route",
            QuickCleanRoute::class.java,
        )
            ?: fallbackRoute
            ?: error("Route argument not found for: ${QuickCleanRoute::class.simpleName}")
    }
}
