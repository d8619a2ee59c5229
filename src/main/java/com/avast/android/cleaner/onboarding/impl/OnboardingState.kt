/*
 * The controller moves only from INITIAL to one of the other states and from there to COMPLETE.
 * COMPLETE leads to itself, so later calls stay there.
 */
package com.avast.android.cleaner.onboarding.impl

/**
 * States of the onboarding flow driven by [OnboardingControllerImpl].
 *
 * INITIAL: onboarding has just started and the next step is not decided yet.
 * PROHIBITED_COUNTRY: the remote config prohibits the user's country, so its notice screen is shown.
 * NLF_DEEPLINK: onboarding was started with a deep link, which is handed to the Norton onboarding config.
 * NLF_ONBOARDING, PAYWALL: navigation is handed to the Norton onboarding config.
 * COMPLETE: onboarding is complete and the app continues to the route given by the common onboarding config.
 */
enum class OnboardingState {
    INITIAL,
    PROHIBITED_COUNTRY,
    NLF_DEEPLINK,
    NLF_ONBOARDING,
    PAYWALL,
    COMPLETE,
}
