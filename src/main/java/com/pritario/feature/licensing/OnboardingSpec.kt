/*
 * Names the onboarding layouts by the string that RemoteConfig.onboardingSpec returns.
 */
package com.pritario.feature.licensing

internal enum class OnboardingSpec(val value: String) {
    ONBOARDING_SPEC1("OnboardingSpec1"),
    ONBOARDING_SPEC2("OnboardingSpec2")
}
