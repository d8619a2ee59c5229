/*
 * Picks the gauge's color set for a given status from the theme palette read through
 * LocalUiColors, so it must be called during composition. Every status keeps the same track color;
 * they differ in how progress and chip colors are chosen.
 */
package com.avast.android.ui.compose.components.gaugegraph

import androidx.compose.runtime.Composable
import com.avast.android.ui.compose.LocalUiColors

object UiGaugeDefaults {

    @Composable
    fun colors(status: UiGaugeStatus): UiGaugeColors {
        val colors = LocalUiColors.current
        // The when covers every UiGaugeStatus value, so adding a status without a branch here
        // stops compilation.
        return when (status) {
            // Success, Critical and Warning fill the progress arc and chip with the status color
            // and use its matching content color for chip text.
            UiGaugeStatus.Success -> UiGaugeColors(
                track = colors.track,
                progress = colors.successColor,
                chipBackground = colors.successColor,
                chipContent = colors.successContentColor,
            )

            UiGaugeStatus.Critical -> UiGaugeColors(
                track = colors.track,
                progress = colors.criticalColor,
                chipBackground = colors.criticalColor,
                chipContent = colors.criticalContentColor,
            )

            UiGaugeStatus.Warning -> UiGaugeColors(
                track = colors.track,
                progress = colors.warningColor,
                chipBackground = colors.warningColor,
                chipContent = colors.warningContentColor,
            )

            // Waiting and Neutral produce identical colors: the chip blends into the track and its
            // content uses the neutral color.
            UiGaugeStatus.Waiting -> UiGaugeColors(
                track = colors.track,
                progress = colors.waitingColor,
                chipBackground = colors.track,
                chipContent = colors.neutralColor,
            )

            UiGaugeStatus.Neutral -> UiGaugeColors(
                track = colors.track,
                progress = colors.waitingColor,
                chipBackground = colors.track,
                chipContent = colors.neutralColor,
            )

            // Loading draws progress in the neutral color rather than the waiting color.
            UiGaugeStatus.Loading -> UiGaugeColors(
                track = colors.track,
                progress = colors.neutralColor,
                chipBackground = colors.track,
                chipContent = colors.neutralColor,
            )
        }
    }
}
