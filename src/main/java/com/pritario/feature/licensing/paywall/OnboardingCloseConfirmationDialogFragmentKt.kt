/*
 * Shows the close-confirmation sheet over the calling fragment, through its child fragment
 * manager, tagged with the class's simple name.
 */
package com.pritario.feature.licensing.paywall

import androidx.fragment.app.Fragment
import com.pritario.feature.licensing.ExitConfirmation

internal fun Fragment.showOnboardingCloseConfirmation(
    exitConfirmation: ExitConfirmation
) {
    OnboardingCloseConfirmationDialogFragment.newInstance(exitConfirmation)
        .show(
            childFragmentManager,
            OnboardingCloseConfirmationDialogFragment::class.java.simpleName
        )
}
