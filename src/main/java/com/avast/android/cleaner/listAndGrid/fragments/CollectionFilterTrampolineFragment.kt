/*
 * Acts as a pass-through navigation destination for CollectionFilterRoute. When onViewReady runs,
 * it hands the interstitial ad service a lambda that opens a CollectionFilterDirectRoute built
 * from the route's bundle. Both injected fields must be set before onViewReady is called.
 */
package com.avast.android.cleaner.listAndGrid.fragments

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.advertisement.interstitial.InterstitialAdOrigin
import com.avast.android.cleaner.advertisement.interstitial.InterstitialAdService
import com.avast.android.cleaner.fragment.TrampolineFragment
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
@FragmentDestination
class CollectionFilterTrampolineFragment : TrampolineFragment() {

    @Inject
    lateinit var adService: InterstitialAdService

    @Inject
    lateinit var navigator: Navigator

    /**
     * Resolved lazily on first access from the "route" argument. Missing arguments or a missing
     * key throw, so the fragment must be created with this key set.
     */
    private val route: CollectionFilterRoute by lazy {
        requireArguments().getParcelableCompat("route", CollectionFilterRoute::class.java)
            ?: error("Route argument not found for: ${CollectionFilterRoute::class.simpleName}")
    }

    // Shows an interstitial ad first, then opens the collection filter screen.
    override fun onViewReady() {
        // Runs in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed, and navigating needs an existing view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Nav options come from CollectionFilterRoute rather than the direct route. The target
            // is built inside the lambda, so route is read only if the service invokes it; the
            // lambda opens it, since the service only calls it back.
            val navController = findNavController()
            val navOptions = navigator.navOptionsFor(CollectionFilterRoute::class)
            adService.showAd(navController, InterstitialAdOrigin.GRID, navOptions) {
                navigator.navigate(navController, CollectionFilterDirectRoute(route.bundle), navOptions)
            }
        }
    }

}
