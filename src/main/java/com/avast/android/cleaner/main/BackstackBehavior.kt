/*
 * Parcelable, sealed choices for how navigating to a route treats the existing back stack: add to
 * it, clear it, or rebuild it starting from a fixed Route.
 */
package com.avast.android.cleaner.main

import android.os.Parcelable
import com.avast.android.cleaner.dashboard.DashboardRoute
import com.avast.android.cleaner.navigation.Route
import kotlinx.parcelize.Parcelize

sealed interface BackstackBehavior : Parcelable {

    @Parcelize
    data class AddToBackstack(
        val bringToTop: Boolean = false
    ) : BackstackBehavior

    @Parcelize
    data class ClearBackstack(
        val singleTop: Boolean = false
    ) : BackstackBehavior

    sealed class RecreateWith : BackstackBehavior {

        @Parcelize
        data object Start : RecreateWith() {
            override fun createRoute(): Route = StartRoute()
        }

        @Parcelize
        data object Dashboard : RecreateWith() {
            override fun createRoute(): Route = DashboardRoute()
        }

        /**
         * Each object returns a new Route instance on every call rather than sharing one.
         */
        abstract fun createRoute(): Route
    }
}
