/*
 * Notification priorities, each with a stable number. They are Parcelable so they can be passed in
 * Bundles and Intents.
 */
package com.avast.android.notifications.safeguard.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Priority(val number: Int) : Parcelable {
    SAFE_GUARD(1),
    OPT_OUT(2),
    MUST_BE_DELIVERED(3);

    companion object {
        @JvmStatic
        fun valueOf(number: Int): Priority = when (number) {
            1 -> SAFE_GUARD
            2 -> OPT_OUT
            3 -> MUST_BE_DELIVERED
            else -> SAFE_GUARD
        }
    }
}
