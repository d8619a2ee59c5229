/*
 * Holds four optional consent flags that can be parcelled and mapped to JSON. Each flag defaults
 * to null, so a consent that was never set stays distinct from an explicit false.
 */
package com.avast.android.my

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MyAvastConsents(
    val productMarketing: Boolean? = defaultValue,
    val productDevelopment: Boolean? = defaultValue,
    val thirdPartyApplications: Boolean? = defaultValue,
    val thirdPartyAnalytics: Boolean? = defaultValue
) : Parcelable {
    companion object {
        /**
         * The default value for all consents is null (not set)
         */
        private val defaultValue: Boolean? = null
    }
}
