/*
 * MainActivity hosts the app's navigation graph, and its companion object is how other code
 * reaches a Route or deep link with a chosen BackstackBehavior. When the given context resolves to
 * a MainActivity past onCreate, the companion drives that instance's NavController directly.
 * Otherwise it packs a Destination and a BackstackBehavior into Intent extras and starts the
 * activity. Those extras are read back in onCreate through setupNavigationGraph, or in onNewIntent
 * through handleNavigationFromIntent, which loops back into navigateToDestination. Navigation
 * state is saved under KEY_NAV_STATE and restored on recreation, and the injected Navigator maps
 * Route classes to graph route ids.
 */
package com.avast.android.cleaner.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.avast.android.cleaner.R
import com.avast.android.cleaner.activity.BaseActivity
import com.avast.android.cleaner.activity.ScreenRequirements
import com.avast.android.cleaner.databinding.ActivityMainBinding
import com.avast.android.cleaner.delegates.activityViewBinding
import com.avast.android.cleaner.fragment.settings.CloudSettingsRoute
import com.avast.android.cleaner.ktextensions.findActivity
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.progress.analysis.AnalysisFlowEnum
import com.avast.android.lib.cloud.CloudConnector
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlin.reflect.KClass
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * navigator is injected and navController is assigned in onCreate, so neither may be read before
 * onCreate has run.
 */
@Injected
class MainActivity : BaseActivity() {
    companion object {
        /**
         * Default root, used when an intent carries no destination and after the analysis action
         * has been handled.
         */
        private val startRoute = StartRoute()

        /**
         * AddToBackstack pushes the destination on the current stack, RecreateWith rebuilds the
         * root from its route and then pushes the destination, and ClearBackstack leaves the
         * destination as the only entry.
         */
        private fun navigateToDestination(
            context: Context,
            destination: Destination,
            behavior: BackstackBehavior,
        ) {
            val activity = context.findActivity() as? MainActivity

            // Lifecycle.State.CREATED is reached only after onCreate returns, and navController is
            // assigned there, so this check keeps the in-place path from touching an unset
            // lateinit.
            if (activity != null && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                val navController = activity.navController
                val navigator = activity.navigator

                when (behavior) {
                    is BackstackBehavior.AddToBackstack -> {
                        DebugLog.d(
                            "MainActivity.navigateToDestination() " +
                                "- destination: $destination, addToBackstack"
                        )
                        activity.navigate(destination)
                    }

                    is BackstackBehavior.RecreateWith -> {
                        DebugLog.d(
                            "MainActivity.navigateToDestination() " +
                                "- destination: $destination, recreateWith ${
                                    behavior
                                        .createRoute()::class.simpleName
                                }"
                        )

                        // If already at the target start route, just pop to root
                        val targetRouteClass = behavior.createRoute()::class
                        // Comparing route ids picks between popping and rebuilding; if the graph
                        // already starts at the RecreateWith route, rebuilding would stack a
                        // second copy of it, so the existing root is reused.
                        val currentStartRouteId = navController.graph.startDestinationRoute
                        val targetRouteId = navigator.routeIdOf(targetRouteClass)

                        if (currentStartRouteId == targetRouteId) {
                            // Popping to the graph id non-inclusively leaves only the start entry.
                            navController.popBackStack(navController.graph.id, false)
                        } else {
                            // inclusive = true removes every entry of the current graph, so the
                            // new root route becomes the only one.
                            val navOptions = NavOptions.Builder()
                                .setPopUpTo(navController.graph.id, inclusive = true)
                                .build()
                            navigator.navigate(navController, behavior.createRoute(), navOptions)
                        }
                        // The destination is pushed only after the root is in place, so pressing
                        // back from it returns to that root.
                        activity.navigate(destination)
                    }

                    is BackstackBehavior.ClearBackstack -> {
                        if (destination is Destination.RouteDestination) {
                            if (behavior.singleTop && navigator.isRouteInBackstack(
                                    navController,
                                    destination.route::class,
                                    relative = false
                                )
                            ) {
                                DebugLog.d(
                                    "MainActivity.navigateToDestination() - destination: $destination, " +
                                        "node found in backstack, clearing until there"
                                )
                                navController.popBackStack(navigator.routeIdOf(destination.route::class), false)
                                return
                            }
                        }

                        DebugLog.d(
                            "MainActivity.navigateToDestination() " +
                                "- creating empty backstack with $destination on top"
                        )
                        // Clearing the graph inclusively before navigating leaves the destination
                        // alone, so back from it finishes the activity through the callback
                        // registered in onCreate.
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(navController.graph.id, inclusive = true)
                            .build()
                        activity.navigate(destination, navOptions)
                    }
                }
            } else {
                // With no usable MainActivity, the request travels as an Intent and is carried out
                // in setupNavigationGraph or onNewIntent.
                val intent = createDestinationIntent(context, destination, behavior)
                context.startActivity(intent)
            }
        }

        private fun createDestinationIntent(
            context: Context,
            destination: Destination,
            behavior: BackstackBehavior,
        ): Intent {
            val intent = Intent(context, MainActivity::class.java)

            when (behavior) {
                is BackstackBehavior.ClearBackstack, is BackstackBehavior.RecreateWith -> {
                    // Both behaviours start a fresh task, so the new activity builds its graph
                    // from these extras in setupNavigationGraph.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

                is BackstackBehavior.AddToBackstack -> {
                    // With bringToTop, an existing MainActivity in the task is reused and gets the
                    // intent in onNewIntent; this assignment replaces any earlier flags.
                    if (behavior.bringToTop) {
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }

                    // Starting an activity from a non-Activity context needs NEW_TASK; for
                    // example, bringToTop from a service gives CLEAR_TOP, SINGLE_TOP and NEW_TASK,
                    // then NO_ANIMATION is added below.
                    if (context !is Activity) {
                        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
            }

            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NO_ANIMATION
            // Both extras are stored as Parcelables, and both must be present for
            // handleNavigationFromIntent to act.
            intent.putExtra(EXTRA_DESTINATION, destination)
            intent.putExtra(EXTRA_BACKSTACK_BEHAVIOR, behavior)

            return intent
        }

        /**
         * The navigate* pair wraps a Route or Uri and acts at once, while the create*Intent pair
         * below only builds the intent for the caller to start.
         */
        fun navigateToRoute(
            context: Context,
            route: Route,
            backstackBehavior: BackstackBehavior,
        ) {
            DebugLog.d(
                "MainActivity.navigateToRoute() - route: $route, backstackBehavior: $backstackBehavior"
            )
            val destination = Destination.RouteDestination(route)
            navigateToDestination(context, destination, backstackBehavior)
        }

        fun navigateToDeeplink(
            context: Context,
            deepLink: Uri,
            backstackBehavior: BackstackBehavior,
        ) {
            DebugLog.d(
                "MainActivity.navigateToDeeplink() - deeplink: $deepLink, backstackBehavior: $backstackBehavior"
            )
            val destination = Destination.DeepLinkDestination(deepLink)
            navigateToDestination(context, destination, backstackBehavior)
        }

        fun createRouteIntent(
            context: Context,
            route: Route,
            backstackBehavior: BackstackBehavior,
        ): Intent {
            val destination = Destination.RouteDestination(route)
            return createDestinationIntent(context, destination, backstackBehavior)
        }

        fun createDeeplinkIntent(
            context: Context,
            deepLink: Uri,
            backstackBehavior: BackstackBehavior,
        ): Intent {
            val destination = Destination.DeepLinkDestination(deepLink)
            return createDestinationIntent(context, destination, backstackBehavior)
        }
    }

    private val binding: ActivityMainBinding by activityViewBinding(ActivityMainBinding::inflate)

    /**
     * Resolves Route classes to route ids and does typed navigation; companion code reaches it
     * through the activity instance.
     */
    @Inject
    internal lateinit var navigator: Navigator

    lateinit var navController: NavController

    /**
     * Null when nothing is current or the destination has no route string; used to pass
     * CloudConnector callbacks only while cloud settings are on screen.
     */
    private val currentRouteClass: KClass<out Route>?
        get() = navController.currentDestination?.route
            ?.let { navigator.findRouteClass(it) }


    /**
     * Returns true when the intent's action was consumed, which tells callers to skip the extras;
     * only the analysis-feed action is recognised, opening the TIPS flow with the
     * RecreateWith.Dashboard behaviour.
     */
    private fun handleDeeplinkAction(intent: Intent) : Boolean {
        if (intent.action == "avast.cleaner.intent.action.ANALYSIS_FEED") {
            DebugLog.d("MainActivity.handleDeeplinkAction() - handling ANALYSIS_FEED deeplink")
            val analysisFlowEnum: AnalysisFlowEnum = AnalysisFlowEnum.TIPS
            MainActivityNavigator.openAnalysis(this, analysisFlowEnum, BackstackBehavior.RecreateWith.Dashboard)
            return true
        }

        return false
    }

    private fun handleNavigationFromIntent(intent: Intent) {
        if(handleDeeplinkAction(intent)) {
            return
        }
        val destination = intent.extras.getParcelableCompat(EXTRA_DESTINATION, Destination::class.java)
        val backstackBehavior = intent.extras.getParcelableCompat(EXTRA_BACKSTACK_BEHAVIOR, BackstackBehavior::class.java)
        // A missing destination or behaviour is only logged, and the current back stack is left as
        // it is.
        when {
            destination == null -> DebugLog.d("MainActivity.handleNavigationFromIntent() - no destination specified")
            backstackBehavior == null -> DebugLog.d("MainActivity.handleNavigationFromIntent() - no backstack behavior specified")
            else -> navigateToDestination(this, destination, backstackBehavior)
        }
    }

    /**
     * Routes go through the navigator's typed API, while deep links go straight to NavController;
     * null navOptions keeps the graph defaults.
     */
    private fun navigate(destination: Destination?, navOptions: NavOptions? = null) {
        when (destination) {
            is Destination.RouteDestination -> navigator.navigate(
                navController,
                destination.route,
                navOptions
            )

            is Destination.DeepLinkDestination -> navController.navigate(
                destination.deepLink,
                navOptions
            )

            null -> {
                //no destination to navigate
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward results to the cloud connector while cloud settings are shown
        if (currentRouteClass == CloudSettingsRoute::class) {
            CloudConnector.dispatchActivityResult(this, requestCode, resultCode, data)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // As in onActivityResult, CloudConnector hears of restarts only while cloud settings are
        // shown.
        if (currentRouteClass == CloudSettingsRoute::class) {
            CloudConnector.dispatchRestart(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar must be the support action bar before setupActionBarWithNavController,
        // further down, wires titles and the Up arrow to the graph.
        setSupportActionBar(binding.mainActivityToolbar)
        binding.mainActivityToolbar.setupToolbarInsets()

        // The cast requires nav_host_fragment in the layout to be a NavHostFragment.
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController

        // A fresh start builds the graph from the launching intent, while a recreation restores
        // the stack saved in onSaveInstanceState and ignores the intent extras.
        if (savedInstanceState == null) {
            setupNavigationGraph()
        } else {
            restoreNavGraph(savedInstanceState)
        }

        // A screen with a toolbar of its own makes it the support action bar (BaseToolbarFragment),
        // so each destination starts again from the activity's toolbar.
        navController.addOnDestinationChangedListener { _, _, _ -> setSupportActionBar(binding.mainActivityToolbar) }
        setupActionBarWithNavController(navController)

        supportActionBar?.show()
        // The activity's toolbar shows over a screen that asks for a toolbar and has none of its own.
        navHost.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f is ScreenRequirements) {
                    binding.mainActivityToolbar.isVisible = f.isToolbarVisible && f.view?.findViewById<View>(R.id.toolbar) == null
                }
            }
        }, false)

        // Replaces default back handling: each press pops one entry, and the activity finishes
        // only when nothing is left to pop.
        onBackPressedDispatcher.addCallback(this) {
            DebugLog.d(
                "MainActivity.handleOnBackPressed() - previousBackStackEntry=" +
                        "${navController.previousBackStackEntry}"
            )

            if (!navController.popBackStack()) {
                // Nothing to pop, finish the activity
                DebugLog.d("MainActivity.handleOnBackPressed() - cannot pop, finishing activity")
                finish()
            }
        }
    }

    private fun restoreNavGraph(bundle: Bundle) {
        // A PlaceholderRoute graph is set before restoreState applies the saved stack; if the
        // bundle lacks KEY_NAV_STATE, only a warning is logged.
        bundle.getBundle(KEY_NAV_STATE)?.let { state ->
            navigator.setStartRoute(navController, PlaceholderRoute, SHARED_FLOWS_ROOT)
            navController.restoreState(state)
        } ?: DebugLog.w("MainActivity.restoreNavGraph() - could not restore navigation state")
    }

    private fun setupNavigationGraph() {
        val receivedIntent = intent

        // handleDeeplinkAction has already dispatched the analysis action, so here the graph only
        // gets the default start route.
        if(handleDeeplinkAction(receivedIntent)) {
            navigator.setStartRoute(navController, startRoute, SHARED_FLOWS_ROOT)
            return
        }

        val destination = receivedIntent.extras.getParcelableCompat(EXTRA_DESTINATION, Destination::class.java)
        val backstackBehavior = receivedIntent.extras.getParcelableCompat(EXTRA_BACKSTACK_BEHAVIOR, BackstackBehavior::class.java)

        if (backstackBehavior is BackstackBehavior.RecreateWith) {
            // when intent contains information to recreate backstack don't use it to navigate
            // but recreate specified backstack and navigate to destination after that
            DebugLog.d("MainActivity.setupNavigationGraph() - recreating with Dashboard start, then navigating to $destination")
            navigator.setStartRoute(navController, backstackBehavior.createRoute(), SHARED_FLOWS_ROOT)
            // destination may be null, in which case navigate leaves the recreated root on screen.
            navigate(destination)
        } else {
            DebugLog.d("MainActivity.setupNavigationGraph() - setting ${destination ?: startRoute} as start destination")
            // A route destination becomes the start route itself, so it is the root and back from
            // it finishes the activity.
            when (destination) {
                is Destination.RouteDestination -> {
                    navigator.setStartRoute(navController, destination.route, SHARED_FLOWS_ROOT)
                }
                is Destination.DeepLinkDestination -> {
                    // Deep links get PlaceholderRoute as the root and are then navigated on top,
                    // with options the navigator builds for the placeholder class.
                    navigator.setStartRoute(
                        controller = navController,
                        route = PlaceholderRoute,
                        graphRoute = SHARED_FLOWS_ROOT
                    )
                    val navOptions = navigator.createNavOptions(PlaceholderRoute::class)
                    navController.navigate(destination.deepLink, navOptions)
                }
                else ->  navigator.setStartRoute(navController, startRoute, SHARED_FLOWS_ROOT)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // restoreNavGraph reads this back under the same key.
        outState.putBundle(KEY_NAV_STATE, navController.saveState())
    }

    override fun onSupportNavigateUp(): Boolean {
        // With no previous entry, Up finishes the activity instead of letting navigateUp act on
        // the root.
        val shouldNavigate = navController.previousBackStackEntry != null
        if (!shouldNavigate) {
            finish()
            return true
        }
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        DebugLog.d("MainActivity.onNewIntent() - handling new intent")
        // apply updated parameters and navigate to destination
        setIntent(intent)
        handleNavigationFromIntent(intent)

    }
}
