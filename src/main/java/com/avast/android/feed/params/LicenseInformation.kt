package com.avast.android.feed.params

/**
 * To be implemented by the application. This interface provides information about the license the user holds.
 */
sealed interface LicenseInformation {

    /**
     * Primary information about the user's current license.
     */
    val primaryValue: String

    /**
     * Additional information about the user's current license.
     */
    val secondaryValue: String
}
