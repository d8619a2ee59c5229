/*
 * GOOGLE license record, parcelable and JSON-mapped, holding one required orderId.
 */
package com.avast.android.my

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class GoogleProductLicense(
    val orderId: String
) : ProductLicense("GOOGLE")
