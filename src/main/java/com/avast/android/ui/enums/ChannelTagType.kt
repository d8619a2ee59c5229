/*
 * Lists channel tag kinds, each with a numeric id and an optional drawable icon; only LOCKED has
 * one.
 */
package com.avast.android.ui.enums

import androidx.annotation.DrawableRes
import com.avast.android.ui.R

enum class ChannelTagType(
    val id: Int,
    @DrawableRes val iconRes: Int? = null,
) {
    LOCKED(0, R.drawable.ic_lock),
    INACTIVE(1),
    ACTIVE(2),
    UPDATE(3),
    ATTENTION(4),
    CRITICAL(5);

    companion object
}
