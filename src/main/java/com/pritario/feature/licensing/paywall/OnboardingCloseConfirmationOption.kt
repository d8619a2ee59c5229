/*
 * Choices the close-confirmation sheet reports; Parcelable so they can be put in a Bundle.
 */
package com.pritario.feature.licensing.paywall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class OnboardingCloseConfirmationOption : Parcelable {
    CLOSE_APP,
    CANCEL,
}
