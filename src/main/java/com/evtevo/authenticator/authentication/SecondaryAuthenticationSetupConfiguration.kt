/*
 * Carries the feature name, an optional icon and optional analytics hashtags into the setup
 * activity as a Parcelable intent extra.
 */
package com.evtevo.authenticator.authentication

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecondaryAuthenticationSetupConfiguration(
    val featureName: String,
    @DrawableRes val featureIcon: Int?,
    val purposeHashTags: String?
) : Parcelable
