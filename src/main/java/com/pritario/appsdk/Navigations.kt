/*
 * Ties features into an app's navigation: it builds NavGraphInfo, adds a feature's own graph to a
 * parent graph, finds a fragment or dialog destination by class name, and sets a graph on a
 * controller from an activity's intent. Each graph added by inflateFeatureGraph becomes the start
 * destination, so when several features are added, the last one added wins.
 */
package com.pritario.appsdk

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.plusAssign

/**
 * Starter function/method to build/get/access [NavGraphInfo].
 */
public inline fun buildNavGraphInfo(
    initializer: NavGraphInfo.Builder.() -> Unit,
): NavGraphInfo = NavGraphInfo.Builder().also(initializer).build()

/**
 * inflates feature graph.
 *
 * @param [feature] target feature whose graph is added to this graph.
 * @return inflated NavGraph if [feature] feature override the [Feature.onCreateNavGraph] function.
 */
public fun NavGraph.inflateFeatureGraph(
    navInflater: NavInflater,
    feature: Feature,
): NavGraph? =
    feature
        .onCreateNavGraph(navInflater = navInflater)
        ?.also { featureGraph ->
            // Add the new graph to our app'sNavGraph
            this += featureGraph
            // Set it as our start graph
            setStartDestination(featureGraph.id)
        }

/**
 * Finds the target [NavDestination] from fragment class name.
 *
 * @return [NavDestination] found.
 */
public fun NavGraph.findDestinationByClassName(
    className: String,
): NavDestination? {
    // The search is depth-first: a nested graph is searched completely before the siblings after
    // it, and a graph node itself is never matched by class name.
    for (destination in this) {
        if (destination is NavGraph) {
            val foundDestination = destination.findDestinationByClassName(className)
            if (foundDestination != null) {
                return foundDestination
            }
            // Graph nodes skip the class checks whether or not the nested search found a match.
            continue
        }

        if (destination is DialogFragmentNavigator.Destination &&
            destination.className == className
        ) {
            return destination
        }

        if (destination is FragmentNavigator.Destination &&
            destination.className == className
        ) {
            return destination
        }
    }

    return null
}

/**
 * Sets [navGraph] on [navController] with the intent extras as start arguments,
 * hiding the intent data while doing so.
 */
public fun AppCompatActivity.navigateWithIntentExtras(
    navController: NavController,
    navGraph: NavGraph,
) {
    // The data is cleared while setGraph runs so the controller starts from the extras alone and
    // does not act on the data as a deep link; it is restored afterwards so later readers of the
    // intent still see it.
    val intentData = intent.data
    intent.data = null
    navController.setGraph(navGraph, intent.extras)
    intent.data = intentData
}
