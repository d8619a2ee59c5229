/*
 * Holds the eight colours from BigSwitchDefaults.colors and answers each BigSwitchColors lookup by
 * choosing the checked or unchecked colour from the boolean argument. Equality, hashing and text
 * form all cover every colour, so two instances built from the same colours act as one value.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * All fields are read-only Color values, which is what the Immutable marker promises; Compose
 * compares stable arguments with equals, so a fresh instance with the same colours does not count
 * as a change.
 */
@Immutable
internal class DefaultBigSwitchColors(
    private val checkedThumbColor: Color,
    private val checkedTrackColor: Color,
    private val checkedTextColor: Color,
    private val checkedIconColor: Color,
    private val uncheckedThumbColor: Color,
    private val uncheckedTrackColor: Color,
    private val uncheckedTextColor: Color,
    private val uncheckedIconColor: Color,
) : BigSwitchColors {

    /**
     * Passing true returns the checked colour and false returns the unchecked one; the three
     * lookups below follow the same rule.
     */
    @Composable
    override fun thumbColor(enabled: Boolean): Color = if (enabled) checkedThumbColor else uncheckedThumbColor

    @Composable
    override fun textColor(enabled: Boolean): Color = if (enabled) checkedTextColor else uncheckedTextColor

    @Composable
    override fun trackColor(enabled: Boolean): Color = if (enabled) checkedTrackColor else uncheckedTrackColor

    @Composable
    override fun iconColor(enabled: Boolean): Color = if (enabled) checkedIconColor else uncheckedIconColor

    /**
     * Compares all eight colours in turn and stops at the first that differs; an instance of any
     * other type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultBigSwitchColors) return false

        if (checkedThumbColor != other.checkedThumbColor) return false
        if (checkedTrackColor != other.checkedTrackColor) return false
        if (checkedTextColor != other.checkedTextColor) return false
        if (checkedIconColor != other.checkedIconColor) return false
        if (uncheckedThumbColor != other.uncheckedThumbColor) return false
        if (uncheckedTrackColor != other.uncheckedTrackColor) return false
        if (uncheckedTextColor != other.uncheckedTextColor) return false
        if (uncheckedIconColor != other.uncheckedIconColor) return false

        return true
    }

    /**
     * Chains the eight colour hashes with the multiplier 31, so instances that are equal under
     * equals always hash the same.
     */
    override fun hashCode(): Int {
        var result = checkedThumbColor.hashCode()
        result = 31 * result + checkedTrackColor.hashCode()
        result = 31 * result + checkedTextColor.hashCode()
        result = 31 * result + checkedIconColor.hashCode()
        result = 31 * result + uncheckedThumbColor.hashCode()
        result = 31 * result + uncheckedTrackColor.hashCode()
        result = 31 * result + uncheckedTextColor.hashCode()
        result = 31 * result + uncheckedIconColor.hashCode()
        return result
    }

    /**
     * Lists all eight colours by name, which makes two colour sets easy to tell apart in logs and
     * test output.
     */
    override fun toString(): String = "DefaultBigSwitchColors(" +
        "checkedThumbColor=$checkedThumbColor, " +
        "checkedTrackColor=$checkedTrackColor, " +
        "checkedTextColor=$checkedTextColor, " +
        "checkedIconColor=$checkedIconColor, " +
        "uncheckedThumbColor=$uncheckedThumbColor, " +
        "uncheckedTrackColor=$uncheckedTrackColor, " +
        "uncheckedTextColor=$uncheckedTextColor, " +
        "uncheckedIconColor=$uncheckedIconColor" +
        ")"
}
