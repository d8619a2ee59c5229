/*
 * Holds selected items' total size, count, and flags about sizing and interaction.
 */
package com.avast.android.cleaner.quickClean.screen

data class ActionSheet(
    val selectedSize: Long,
    val selectedCount: Int,
    val hasAnyComputableSizeItem: Boolean,
    val hasAnyNonComputableSizeItem: Boolean,
    val userInteractionEvent: Boolean,
)
