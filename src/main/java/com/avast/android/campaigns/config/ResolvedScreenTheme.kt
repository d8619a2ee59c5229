/*
 * Parcelable enum of the two concrete themes a screen ends up using.
 */
package com.avast.android.campaigns.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Resolved screen theme.
 */
@Parcelize
public enum class ResolvedScreenTheme(public val value: String) : Parcelable {
    DARK("dark"),
    LIGHT("light");

    /**
     * Lets internal code write !theme to get the opposite theme.
     */
    internal operator fun not(): ResolvedScreenTheme = when (this) {
        DARK -> LIGHT
        LIGHT -> DARK
    }
}
