/*
 * Parcelable launch settings for the reset activity: feature name, icon, biometric prompt text,
 * and optional analytics purpose tags.
 */
package com.evtevo.authenticator.authentication

import kotlinx.parcelize.Parcelize

@Parcelize
data class SecondaryAuthenticationResetConfiguration(
    val featureName: String,
    val purposeHashTags: String?,
    val featureIcon: Int?,
    val biometricPrompt: SecondaryAuthenticationParcelable.BiometricPrompt?
) : SecondaryAuthenticationParcelable()
