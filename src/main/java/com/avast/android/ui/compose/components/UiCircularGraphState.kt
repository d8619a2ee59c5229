/*
 * Bundles the circular graph's points with its optional center content into one state value.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Stable

@Stable
data class UiCircularGraphState(
    val values: List<UiCircularGraphValueModel>,
    val centerContentModel: UiCircularGraphCenterContent?
)
