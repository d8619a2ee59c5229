/*
 * Binds one app-wide AvastOnboardingConfig instance into the dependency graph; the class declares
 * no members of its own.
 */
package com.avast.android.cleaner.firstrun

import com.avast.android.cleaner.onboarding.config.AvastOnboardingConfig

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
class AclAvastOnboardingConfig @Inject constructor() : AvastOnboardingConfig
