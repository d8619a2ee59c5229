/*
 * The paywall host's navigation actions in the licensing graph (res/xml/license_nav_graph.xml), as
 * Safe Args names them. Each direction keeps one argument bundle, so what the host adds to it with
 * putAll travels with the navigation.
 */
package com.pritario.feature.licensing.paywall

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pritario.feature.licensing.R

class MainFragmentDirections private constructor() {

    private class Direction(override val actionId: Int) : NavDirections {
        override val arguments: Bundle = Bundle()
    }

    companion object {
        fun actionOnboardingSpec1(): NavDirections = Direction(R.id.action_onboarding_spec1)

        fun actionOnboardingSpec2(): NavDirections = Direction(R.id.action_onboarding_spec2)

        fun actionExpired(): NavDirections = Direction(R.id.action_expired)

        fun actionExpiring(): NavDirections = Direction(R.id.action_expiring)

        fun actionUpdateLicense(): NavDirections = Direction(R.id.action_update_license)
    }
}
