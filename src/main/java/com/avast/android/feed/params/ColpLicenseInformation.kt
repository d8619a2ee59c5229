/*
 * License information of a COLP license: the product serial number and the account of the
 * license.
 */
package com.avast.android.feed.params

data class ColpLicenseInformation(
    override val primaryValue: String,
    override val secondaryValue: String,
) : LicenseInformation
