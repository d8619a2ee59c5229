/*
 * Parcelable request data carrying tokens, locale, trace ID and optional plan settings.
 */
package com.weldera.idppm.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IDPPMRequestData(
    val accessToken: String,
    val refreshToken: String,
    val idToken: String,
    var sku: String? = null,
    var psn: String? = null,
    var countryCode: String,
    val languageCode: String,
    val traceId: String,
    var plan: String? = null,
    var isCreditPlan: Boolean = false,
    val deferred: Boolean = false,
    var ppeFlow: String? = null
): Parcelable{
    /**
     * These body properties sit outside the constructor, so they are not parceled and are skipped
     * by equals, hashCode and copy.
     */
    var isCompleted: Boolean =false
    var launchUrl: String? = null
    var redirectUrl: String? = null
    var callbackUrl: String? = null
}
