/*
 * Acts as a trampoline destination for StartRoute: once its view is ready, it hands navigation to
 * the onboarding controller. It passes along the nav options registered for StartRoute and the
 * route's passthrough bundle. Both injected fields must be set before onViewReady runs.
 */
package com.avast.android.cleaner.main

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.fragment.TrampolineFragment
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.onboarding.OnboardingController
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@FragmentDestination(StartRoute::class)
@Injected
class StartFragment : TrampolineFragment() {
    @Inject
    lateinit var onboardingController: OnboardingController

    @Inject
    lateinit var navigator: Navigator

    val animated: Boolean = true

    // Read lazily on first use in onViewReady; a missing "route" argument throws
    // IllegalStateException through error().
    private val route by lazy {
        requireArguments().getParcelableCompat("route", StartRoute::class.java)
            ?: error("Route argument not found for: ${StartRoute::class.simpleName}")
    }

    override fun onViewReady() {
        // Tied to the view lifecycle, so the navigation coroutine is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            onboardingController.navigate(
                findNavController(),
                navigator.navOptionsFor(StartRoute::class),
                args = route.passthroughArgs
            )
        }
    }
}
