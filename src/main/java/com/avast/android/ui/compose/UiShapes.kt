/*
 * Turns the corner radii from the dimensions into rounded shapes. Each radius is applied to all
 * four corners, so the default 12.dp card radius yields a card shape rounded 12.dp on every
 * corner.
 */
package com.avast.android.ui.compose

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable

/**
 * Defines shapes used across the UI.
 */
@Immutable
data class UiShapes(
        val card: CornerBasedShape,
        val popover: CornerBasedShape,
        val dialog: CornerBasedShape,
        /** Shape of cards drawn from a colour list and of similar mid-sized containers. */
        val medium: CornerBasedShape = card,
        /** Shape of large containers such as dialogs. */
        val large: CornerBasedShape = dialog,
) {
    companion object {
        /**
         * Only the card, popover and dialog radii become shapes here; the bottom-sheet and button
         * radii are left out.
         */
        internal fun fromDimens(dimens: UiDimens): UiShapes {
            return UiShapes(
                card = RoundedCornerShape(dimens.corners.cardCornerRadius),
                popover = RoundedCornerShape(dimens.corners.popoverCornerRadius),
                dialog = RoundedCornerShape(dimens.corners.dialogCornerRadius),
            )
        }
    }
}
