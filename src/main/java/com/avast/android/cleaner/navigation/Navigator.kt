/*
 * Typed navigation over a NavController. The graph holds one fragment destination per contributed
 * FragmentDestinationConfig, under its route name (and deep link), and the graphs that the app
 * SDK's features hand over; navigating to a Route opens the destination of its class with the
 * Route itself as the "route" argument. The NavOptions helpers either pop the screen of a Route
 * class (inclusive) or clear the whole graph; the callers know them under several names.
 */
package com.avast.android.cleaner.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.createGraph
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.pritario.appsdk.App
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlin.reflect.KClass

const val ROUTE_ARG = "route"

@SingleIn(AppScope::class)
@Inject
class Navigator(configs: Map<KClass<*>, FragmentDestinationConfig>) {

    private val configsByRoute: Map<KClass<*>, FragmentDestinationConfig> =
        configs.values.associateBy { it.routeClass }

    private fun configOf(routeClass: KClass<*>): FragmentDestinationConfig =
        configsByRoute[routeClass] ?: error("No destination registered for ${routeClass.simpleName}")

    fun routeIdOf(routeClass: KClass<out Route>): String = configOf(routeClass).routeName

    fun findRouteClass(routeName: String): KClass<out Route>? {
        @Suppress("UNCHECKED_CAST")
        return configsByRoute.values.firstOrNull { it.routeName == routeName }?.routeClass as KClass<out Route>?
    }

    private fun buildGraph(controller: NavController, startRouteName: String, graphRoute: String): NavGraph {
        val fragmentNavigator = controller.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        return controller.createGraph(startDestination = startRouteName, route = graphRoute) {
            configsByRoute.values.forEach { config ->
                val destination = fragmentNavigator.createDestination()
                @Suppress("UNCHECKED_CAST")
                destination.setClassName((config.fragmentClass as KClass<out Fragment>).java.name)
                destination.route = config.routeName
                destination.label = config.label
                config.deepLink?.let { destination.addDeepLink(NavDeepLink.Builder().setUriPattern(it).build()) }
                addDestination(destination)
            }
        }.also { it.joinFeatureGraphs(controller) }
    }

    // The app SDK's features hand over their own graphs (licensing: the paywall opened by the
    // internal://licensing links); they join the host's graph beside its routes.
    private fun NavGraph.joinFeatureGraphs(controller: NavController) {
        App.instances.values.firstOrNull()?.features?.forEach { feature ->
            feature.onCreateNavGraph(controller.navInflater)?.let { if (findNode(it.id) == null) addDestination(it) }
        }
    }

    /**
     * Billing, whose start creates the features, starts after the host's graph was built when a new
     * user's onboarding hands over to it before the EULA: its features join the graph then.
     */
    fun addFeatureGraphs(controller: NavController) = controller.graph.joinFeatureGraphs(controller)

    fun setStartRoute(controller: NavController, route: Route, graphRoute: String) {
        val graph = buildGraph(controller, routeIdOf(route::class), graphRoute)
        controller.setGraph(graph, bundleOf(ROUTE_ARG to route))
    }

    fun navigate(navController: NavController, route: Route, navOptions: NavOptions? = null) {
        val destination = navController.graph.findNode(routeIdOf(route::class))
            ?: error("${route::class.simpleName} is not in the graph")
        navController.navigate(destination.id, bundleOf(ROUTE_ARG to route), navOptions)
    }

    fun navigateTo(navController: NavController, route: Route, navOptions: NavOptions? = null) =
        navigate(navController, route, navOptions)

    fun isRouteInBackstack(navController: NavController, routeClass: KClass<out Route>, relative: Boolean): Boolean {
        val routeName = routeIdOf(routeClass)
        val entries = navController.currentBackStack.value
        val searched = if (relative) entries.dropLast(1) else entries
        return searched.any { it.destination.route == routeName }
    }

    fun popBackStack(navController: NavController, routeClass: KClass<out Route>, inclusive: Boolean): Boolean =
        navController.popBackStack(routeIdOf(routeClass), inclusive)

    /** Options that take the screen of the route class off the back stack. */
    fun navOptionsFor(routeClass: KClass<out Route>): NavOptions =
        NavOptions.Builder().setPopUpTo(routeIdOf(routeClass), inclusive = true).build()

    /** Options that clear the whole graph, so the next screen is the only one. */
    fun navOptionsFor(navController: NavController): NavOptions =
        NavOptions.Builder().setPopUpTo(navController.graph.id, inclusive = true).build()

    fun navOptions(routeClass: KClass<out Route>): NavOptions = navOptionsFor(routeClass)
    fun navOptions(navController: NavController): NavOptions = navOptionsFor(navController)
    fun createNavOptions(routeClass: KClass<out Route>): NavOptions = navOptionsFor(routeClass)
    fun createNavOptions(navController: NavController): NavOptions = navOptionsFor(navController)
    fun getNavOptions(navController: NavController): NavOptions = navOptionsFor(navController)
    fun getRouteNavOptions(routeClass: KClass<out Route>): NavOptions = navOptionsFor(routeClass)
    fun getDestination(routeClass: KClass<out Route>): NavOptions = navOptionsFor(routeClass)
    fun resolveRoute(routeClass: KClass<out Route>): NavOptions = navOptionsFor(routeClass)
    fun getRouteClass(routeClass: KClass<out Route>): NavOptions = navOptionsFor(routeClass)
    fun getRoute(routeClass: KClass<out Route>): NavOptions = navOptionsFor(routeClass)
    inline fun <reified R : Route> destinationFor(): NavOptions = navOptionsFor(R::class)

    /** Hands each result that a later screen sets under the key to the callback, once. */
    fun <T> observeResult(navController: NavController, owner: LifecycleOwner, key: String, callback: (T) -> Unit) {
        val handle = navController.currentBackStackEntry?.savedStateHandle ?: return
        handle.getLiveData<T>(key).observe(owner) { value ->
            if (handle.contains(key)) {
                handle.remove<T>(key)
                callback(value)
            }
        }
    }

    fun <T> observeResult(fragment: Fragment, key: String, callback: (T) -> Unit) =
        observeResult(fragment.findNavController(), fragment.viewLifecycleOwner, key, callback)
}
