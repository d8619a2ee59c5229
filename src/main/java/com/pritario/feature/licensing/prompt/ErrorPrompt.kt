/*
 * Describes an error pop-up: a title, the message resource, optional extra text and two button
 * labels. Zero ids and empty text are left out.
 */
package com.pritario.feature.licensing.prompt

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class ErrorPrompt(
    val titleResId: Int = 0,
    val descResId: Int,
    val descExtra: String = "",
    val button1ResId: Int,
    val button2ResId: Int
) : Parcelable
