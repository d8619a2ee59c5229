/*
 * Parcelable settings carried in fragment arguments. They choose which header texts appear and
 * whether remote-config values may replace resources.
 */
package com.pritario.feature.licensing.paywall

import android.os.Parcelable
import com.pritario.feature.licensing.OnboardingHeader
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingHeaderHints(
    val onboardingHeader: OnboardingHeader,
    val showDesc: Boolean,
    val showSubDesc: Boolean,
    val showABTest: Boolean
) : Parcelable
