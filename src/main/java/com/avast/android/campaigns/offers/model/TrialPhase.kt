/*
 * Parcelable value holding only the period of a subscription trial.
 */
package com.avast.android.campaigns.offers.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrialPhase(
    val period: String
) : Parcelable
