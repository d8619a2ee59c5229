/*
 * Icons that mark a premium-only feature; each constant carries its drawable.
 */
package com.avast.android.cleaner.model

import androidx.annotation.DrawableRes
import com.avast.android.cleaner.R

enum class PremiumIconType(@DrawableRes val icon: Int) {
    LOCK_WITH_BACKGROUND(R.drawable.ic_status_locked),
}
