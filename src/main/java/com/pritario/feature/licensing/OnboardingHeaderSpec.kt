/*
 * Names the header layouts by the string kept in OnboardingHeader.spec. fromValue maps that string
 * back and returns null when nothing matches exactly.
 */
package com.pritario.feature.licensing

enum class OnboardingHeaderSpec(val value: String) {
    ONBOARDING_HEADER_SPEC1("OnboardingHeaderSpec1"),
    ONBOARDING_HEADER_SPEC2("OnboardingHeaderSpec2");

    companion object {
        fun fromValue(value: String): OnboardingHeaderSpec? {
            return values().firstOrNull { it.value == value }
        }
    }
}
