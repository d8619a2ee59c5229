/*
 * A Parcelable outcome that the restore-purchase sheet passes to setResult.
 */
package com.pritario.feature.licensing.paywall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RestorePurchaseAction : Parcelable {
    ACTIVATE,
    CANCEL,
}
