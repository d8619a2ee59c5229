/*
 * Helpers the screens navigate with: the Route argument of a fragment or view model, going back,
 * the onboarding's next step and the NavController that Compose content reads.
 */
package com.avast.android.cleaner.navigation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.ktextensions.getParcelableCompat
import com.avast.android.cleaner.main.BackstackBehavior
import com.avast.android.cleaner.main.MainActivity
import com.avast.android.cleaner.main.StartRoute
import com.avast.android.cleaner.firstrun.OnboardingCompletionRoute
import kotlin.properties.ReadOnlyProperty

val LocalFragmentNavController = staticCompositionLocalOf<NavController> {
    error("No NavController: the content is not hosted by a fragment")
}

/** The Route this fragment was opened with. */
inline fun <reified R : Route> Fragment.routeArg(): Lazy<R> = lazy {
    requireArguments().getParcelableCompat(ROUTE_ARG, R::class.java)
        ?: error("Route argument not found for: ${R::class.simpleName}")
}

/** The Route of the fragment whose arguments fill this handle. */
inline fun <reified R : Route> SavedStateHandle.routeArg(): ReadOnlyProperty<Any?, R> =
    ReadOnlyProperty { _, _ -> get<R>(ROUTE_ARG) ?: error("Route argument not found for: ${R::class.simpleName}") }

/** Back one screen; with nothing left to pop, the activity finishes. */
fun navigateBack(fragment: Fragment) {
    if (!fragment.findNavController().popBackStack()) {
        fragment.activity?.finish()
    }
}

@JvmName("navigateBackFromFragment")
fun Fragment.navigateBack() = navigateBack(this)

fun Fragment.navigateUp() {
    if (!findNavController().navigateUp()) {
        activity?.finish()
    }
}

fun Fragment.nUp() = navigateUp()

fun Fragment.finishActivity() {
    activity?.finish()
}

/** Leaves a premium-only screen when the user has no premium. */
fun Fragment.closeIfNotPremium() {
    navigateBack()
}

/** The onboarding goes on: the start screen decides the next step again. */
fun Fragment.navigateToNext() {
    MainActivity.navigateToRoute(requireContext(), StartRoute(), BackstackBehavior.ClearBackstack())
}

fun Fragment.openNextScreen() = navigateToNext()

fun Fragment.navigateToOnboardingCompletion() {
    MainActivity.navigateToRoute(
        requireContext(),
        OnboardingCompletionRoute(requireArguments(), showOnboardingPurchaseScreen = false),
        BackstackBehavior.ClearBackstack(),
    )
}
