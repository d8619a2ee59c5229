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
        // A missing arguments bundle is treated like a bundle without a route, so the default is
        // used in both cases.
        fragment.arguments?.getParcelableCompat("route", DashboardRoute::class.java)?.let { return it }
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
