/*
 * Parcelable tile and description text for an exit confirmation, with a private constructor.
 */
package com.pritario.permission.unified

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExitConfirmation private constructor(
    val tile: CharSequence,
    val description: CharSequence,
) : Parcelable {
    class Builder {}
}
