/*
 * An Android parcelable license that carries one license number and passes the fixed type string
 * "ICE" to ProductLicense.
 */
package com.avast.android.my

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class IceProductLicense(val licenseNumber: String) : ProductLicense("ICE")
