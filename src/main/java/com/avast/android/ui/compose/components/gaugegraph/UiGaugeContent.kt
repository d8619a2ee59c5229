package com.avast.android.ui.compose.components.gaugegraph

import androidx.compose.runtime.Stable

/**
 * Content configuration for gauge text elements.
 *
 * Defines the textual and iconic content displayed by the gauge component.
 *
 * @property centerTitle Primary text displayed in the center of the gauge
 * @property centerSubtitle Secondary text displayed in the center of the gauge
 * @property statusText Status text displayed in the status chip
 * @property topIcon Resource ID of the top icon
 */
@Stable
data class UiGaugeContent(
    val centerTitle: String? = null,
    val centerSubtitle: String? = null,
    val statusText: String? = null,
    val topIcon: Int? = null,
)
