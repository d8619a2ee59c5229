/*
 * ALPHA license record, parcelable and JSON-mapped; walletKey and containerId are required, and
 * productEdition is nullable.
 */
package com.avast.android.my

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AlphaProductLicense(
    val productEdition: String?,
    val walletKey: String,
    val containerId: String
) : ProductLicense("ALPHA")
