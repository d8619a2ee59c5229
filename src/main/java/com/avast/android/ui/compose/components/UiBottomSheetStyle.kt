/*
 * Holds the immutable corner radius and colors of a bottom sheet. Instances come only from create,
 * which reads them from the theme's colors and dimens.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.avast.android.ui.compose.UiColors
import com.avast.android.ui.compose.UiDimens

@Immutable
public data class UiBottomSheetStyle private constructor(
    public val cornerRadius: Dp,
    public val containerColor: Color,
    public val contentColor: Color,
) {

    public companion object {

        /**
         * Because the constructor is private, every style uses the large corner radius and pairs
         * onSurface content with the surface container.
         */
        public fun create(colors: UiColors, dimens: UiDimens): UiBottomSheetStyle = UiBottomSheetStyle(
            cornerRadius = dimens.corners.bottomSheetCornerRadius,
            containerColor = colors.surface,
            contentColor = colors.onSurface,
        )
    }
}
