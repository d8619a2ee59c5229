/*
 * Holds Gson-mapped Adobe settings keyed by their snake_case JSON names. Every field may be null,
 * and AdobeAnalyticsImpl sends nothing when enabled or appName is null.
 */
package com.pritario.analytics.adobe

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AdobeAppConfig (
    @SerializedName("enabled")
    var enabled: Boolean?,
    @SerializedName("app_name")
    var appName: String? ,
    @SerializedName("analytics_app_id")
    var analyticsAppId: String?,
    @SerializedName("site_section")
    var siteSection: String?,
    @SerializedName("content_type")
    var contentType: String?
) : Serializable
