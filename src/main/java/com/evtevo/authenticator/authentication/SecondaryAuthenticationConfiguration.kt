/*
 * Carries the feature name, an optional icon and optional prompt texts into
 * SecondaryAuthenticationActivity through its intent.
 */
package com.evtevo.authenticator.authentication

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SecondaryAuthenticationConfiguration(
	val featureName: String,
	val featureIcon: Int?,
	val biometricPrompt: SecondaryAuthenticationParcelable.BiometricPrompt?
) : SecondaryAuthenticationParcelable()
