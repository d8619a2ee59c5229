/*
 * Holds the flags and padding that decide how the badged icon is drawn; the badge factories read
 * useExclamationTriangle from it.
 */
package com.avast.android.ui.compose.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class UiIconWithBadgeStyle(
  /**
   * Sets whether the icon should have showed the background behind it
   */
  val hasBackground: Boolean = true,
  /**
   * If true, the outline will be present around the background of the icon
   */
  val hasOutline: Boolean = false,
  /**
   * If true, the warning triangle is shown, otherwise just an exclamation mark
   */
  val useExclamationTriangle: Boolean = false,
  /**
   * Space between the background and icon
   */
  val padding: Dp = 0.dp,
) {
  companion object {
    /**
     * Builds the same value as the no-argument constructor, since each argument repeats its
     * default.
     */
    fun defaultStyle() = UiIconWithBadgeStyle(
      hasBackground = true,
      hasOutline = false,
      useExclamationTriangle = false,
      padding = 0.dp,
    )
  }
}
