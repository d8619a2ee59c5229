/*
 * Parcelable enum recording where a resolved screen theme came from, with a one-to-one mapping
 * onto the purchase-flow tracking ConfigurationSource.
 */
package com.avast.android.campaigns.config

import android.os.Parcelable
import com.avast.android.purchaseflow.tracking.data.ConfigurationSource
import kotlinx.parcelize.Parcelize

/**
 * Source from which [ResolvedScreenTheme] is decided.
 *
 * @property APPLICATION The application's own theme
 * @property REMOTE_CONFIGURATION Remote configuration
 * @property APPLICATION_OVERRIDE Override set by the application
 */
@Parcelize
public enum class ResolvedScreenThemeSource : Parcelable {
    APPLICATION,
    REMOTE_CONFIGURATION,
    APPLICATION_OVERRIDE;

    /**
     * This is an exhaustive when with no else branch, so adding an enum constant stops compilation
     * until it is mapped here.
     */
    public fun toTrackingData(): ConfigurationSource = when (this) {
        APPLICATION ->
            ConfigurationSource.APPLICATION
        REMOTE_CONFIGURATION ->
            ConfigurationSource.REMOTE_CONFIGURATION
        APPLICATION_OVERRIDE ->
            ConfigurationSource.APPLICATION_OVERRIDE
    }
}
