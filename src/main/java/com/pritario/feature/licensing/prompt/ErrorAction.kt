/*
 * Results a user can pick from an error prompt, parcelable so they travel as fragment results.
 */
package com.pritario.feature.licensing.prompt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal enum class ErrorAction : Parcelable {
    CANCEL,
    BUTTON1,
    BUTTON2
}
