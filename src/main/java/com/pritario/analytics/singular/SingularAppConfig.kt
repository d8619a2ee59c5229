/*
 * Holds Singular settings read with Gson, whose SerializedName keys map snake_case JSON fields
 * onto these properties; all are nullable, so missing keys come through as null.
 */
package com.pritario.analytics.singular

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Singular app configuration data mapper
 */
data class SingularAppConfig(
    @SerializedName("enabled") var enabled: Boolean?,
    @SerializedName("sdk_key") var sdkKey: String?,
    @SerializedName("sdk_secret") var sdkSecret: String?,
    @SerializedName("enable_logging") var enableLogging: Boolean?,
    @SerializedName("push_notification_deep_link_paths")
    val pushNotificationDeepLinkPaths: List<String>?
) : Serializable {
    companion object {
    }
}
