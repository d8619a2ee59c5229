/*
 * Holds the two choices a delete-account dialog offers, as a Parcelable enum so a choice can be
 * put in a Bundle.
 */
package com.pritario.feature.licensing.about

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DeleteAccountDialogOption : Parcelable {
    OPEN_PORTAL,
    CANCEL
}
