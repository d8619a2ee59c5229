/*
 * Parcelable app bar settings: whether the close icon and skip button show, plus the title text.
 */
package com.pritario.permission.unified

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PermissionAppBarConfig private constructor(
    val showCloseIcon: Boolean,
    val title: CharSequence,
    val showSkipButton: Boolean,
) : Parcelable {
    class Builder {}
}
