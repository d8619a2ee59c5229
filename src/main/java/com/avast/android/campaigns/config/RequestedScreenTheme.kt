/*
 * Models the theme a campaign asks for as a parcelable enum keyed by a string value, with static
 * helpers that parse that string and read the requested theme out of a Bundle of campaign screen
 * parameters.
 */
package com.avast.android.campaigns.config

import android.os.Bundle
import android.os.Parcelable
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.utils.android.IntentUtils
import kotlinx.parcelize.Parcelize

/**
 * Theme requested by the campaign.
 * @property CURRENT Campaign doesn't request any specific theme - the current app's theme should be used
 * @property LIGHT Light mode requested
 * @property DARK Dark mode requested
 * @property INVERT Theme requested which is inverse to the app's current state
 */
@Parcelize
public enum class RequestedScreenTheme(public val value: String) : Parcelable {
    CURRENT("current"),
    LIGHT("light"),
    DARK("dark"),
    INVERT("invert");

    public companion object {
        /**
         * Parses [s]; unknown values fall back to [CURRENT], null gives null.
         */
        @JvmStatic
        public fun fromValue(s: String?): RequestedScreenTheme? =
            when {
                // Matching is exact and case-sensitive, so a value such as "Light" falls through
                // to CURRENT rather than LIGHT.
                s == LIGHT.value -> LIGHT
                s == DARK.value -> DARK
                s == INVERT.value -> INVERT
                // Only null yields null; any non-null string that matches none of the values
                // yields CURRENT.
                s == null -> null
                else -> CURRENT
            }

        /**
         * Reads the theme override from the campaign screen parameters in [bundle];
         * returns null if there is none or reading fails.
         */
        @JvmStatic
        public fun unwrapFromBundle(bundle: Bundle?): RequestedScreenTheme? =
            bundle?.let {
                // Any exception thrown while reading the parcelable becomes null, the same result
                // as a missing bundle or a null lookup.
                runCatching {
                    IntentUtils.getParcelableFromBundle(
                        it,
                        "com.avast.android.campaigns.screen_parameters",
                        CampaignScreenParameters::class.java
                    )?.appThemeOverride
                }.getOrNull()
            }
    }
}
