/*
 * Builds cross-promotion links: a Google Play details URI of the promoted app whose install
 * referrer carries the campaign parameters (medium and campaign) of the place the link is shown.
 */
package com.avast.android.cleaner.util

import android.net.Uri

object AnalyticsUtil {

    fun createParams(medium: String, campaign: String): String = "utm_medium=$medium&utm_campaign=$campaign"

    fun createTrackingParams(medium: String, campaign: String): String = createParams(medium, campaign)

    fun buildParams(medium: String, campaign: String): String = createParams(medium, campaign)

    fun buildPromoUri(packageName: String, params: String): Uri =
        Uri.parse("market://details").buildUpon()
            .appendQueryParameter("id", packageName)
            .appendQueryParameter("referrer", params)
            .build()

    fun buildUri(packageName: String, params: String): Uri = buildPromoUri(packageName, params)
}
