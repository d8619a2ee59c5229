/*
 * Hosts the Compose tile in a classic View. Title, subtitle and icon data sit in plain fields read
 * at composition, while only the enabled flag is Compose state. Subtitle and icon-background
 * colours are derived from status codes: a specific status wins, otherwise the tile status
 * applies, and theme colours are resolved through ColorStatus. Clicks are forwarded to
 * performClick.
 */
package com.avast.android.ui.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import com.avast.android.ui.compose.UiThemeInterop
import com.avast.android.ui.compose.components.UiTile as UiTileComponent
import com.avast.android.ui.enums.ColorStatus
import com.avast.android.ui.utils.ColorUtils

class UiTile protected constructor(context: Context) : AbstractComposeView(context, null, 0) {

    private val enabledState: MutableState<Boolean> = mutableStateOf(true)

    private var title: String? = null
    private var subtitle: String? = null

    private var iconRes: Int = 0

    private var iconResId: Int = 0

    private var titleVisible: Boolean = false
    private var subtitleVisible: Boolean = false

    @TileStatus
    private var tileStatus: Int = TileStatus.NEUTRAL

    @TileStatus
    private var subtitleStatus: Int = TileStatus.UNDEFINED

    @TileStatus
    private var iconStatus: Int = TileStatus.UNDEFINED

    /**
     * Precedence is iconStatus, then tileStatus, then NEUTRAL; with iconStatus UNDEFINED and
     * tileStatus NEUTRAL (0), the neutral background colour is used.
     */
    private fun getIconBackgroundColor(): Color =
        when {
            iconStatus != TileStatus.UNDEFINED -> iconBackgroundColorFor(iconStatus)
            tileStatus != TileStatus.UNDEFINED -> iconBackgroundColorFor(tileStatus)
            else -> iconBackgroundColorFor(TileStatus.NEUTRAL)
        }

    private fun getSubtitleColor(): Color =
        when {
            subtitleStatus != TileStatus.UNDEFINED -> subtitleColorFor(subtitleStatus)
            tileStatus != TileStatus.UNDEFINED -> subtitleColorFor(tileStatus)
            else -> subtitleColorFor(TileStatus.NEUTRAL)
        }

    /**
     * Maps the status code to a ColorStatus, lets the caller choose which theme attribute of it to
     * use, and resolves that attribute against this view's theme.
     */
    private fun resolveColor(@TileStatus tile: Int, status: (ColorStatus) -> Int): Color =
        Color(ColorUtils.getThemeColor(context, status(ColorStatus.forId(tile))))

    private fun iconBackgroundColorFor(@TileStatus tileStatus: Int): Color =
        resolveColor(tileStatus, ColorStatus::colorAttr)

    private fun subtitleColorFor(@TileStatus tileStatus: Int): Color =
        resolveColor(tileStatus, ColorStatus::captionColor)

    override fun setEnabled(enabled: Boolean) {
        // Stored in Compose state so the tile recomposes with the new enabled look.
        super.setEnabled(enabled)
        enabledState.value = enabled
        invalidate()
    }

    @Composable
    override fun Content() = UiThemeInterop {
        // Title and subtitle are passed only when their visibility flag is set, otherwise null.
        UiTileComponent(
            title = title.takeIf { titleVisible },
            subtitle = subtitle.takeIf { subtitleVisible },
            subtitleColor = getSubtitleColor(),

            iconRes = iconRes,
            iconBackground = getIconBackgroundColor(),

            enabled = enabledState.value,

        ) {
            performClick()
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TileStatus {
        companion object {
            const val NEUTRAL = 0
            // No own status; the colour falls back to the tile status.
            const val UNDEFINED = -1
        }
    }
}
