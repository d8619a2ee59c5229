/*
 * Picks the dashboard route from the parcelable under the "route" argument key, then from the
 * constructor's default, and otherwise fails with IllegalStateException.
 */
package com.avast.android.cleaner.dashboard

import androidx.fragment.app.Fragment

import com.avast.android.cleaner.ktextensions.getParcelableCompat

class DashboardRouteArgumentProvider(
    private val fragment: Fragment,
    private val route: DashboardRoute?
) : () -> DashboardRoute {

    override fun invoke(): DashboardRoute {
        // requireArguments throws if the fragment has no arguments bundle, so the default is used
        // only when a bundle exists without a route.
        fragment.requireArguments().getParcelableCompat("route", DashboardRoute::class.java)?.let { return it }
        // Falls back to the default route when the arguments hold none
        val routeCompat = route
        if (routeCompat != null) return routeCompat
        val message = buildString {
            append("Route argument not found for: ")
            append(DashboardRoute::class.qualifiedName)
        }
        error(message)
    }
}
