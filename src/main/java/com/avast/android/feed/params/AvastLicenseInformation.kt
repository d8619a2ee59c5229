/*
 * License information of an Avast license: the account and the container of the license.
 */
package com.avast.android.feed.params

data class AvastLicenseInformation(
    override val primaryValue: String,
    override val secondaryValue: String,
) : LicenseInformation
