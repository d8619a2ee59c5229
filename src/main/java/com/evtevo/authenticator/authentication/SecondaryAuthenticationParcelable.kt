/*
 * Sealed base for the parcelable authentication types. The nested BiometricPrompt carries optional
 * prompt texts and a confirmation flag, which the activity copies into fragment arguments.
 */
package com.evtevo.authenticator.authentication

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Base class for the parcelable classes of the secondary authentication.
 */
sealed class SecondaryAuthenticationParcelable : Parcelable {

	@Parcelize
	data class BiometricPrompt(
		val title: String,
		val subtitle: String?,
		val description: String?,
		val negativeButtonText: String?,
		val isConfirmationRequired: Boolean?
	) : Parcelable
}
