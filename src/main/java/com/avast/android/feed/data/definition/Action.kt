/*
 * Models the actions a feed item can carry as a sealed hierarchy, so a when over Action can cover
 * every subtype. Each subtype is marked for Moshi code generation, which yields one adapter per
 * class, such as the deep-link and mailto adapters. Every subtype repeats the nullable label,
 * color and style display fields alongside its own target data.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class Action {
    /**
     * The JSON key useInAppBrowser maps to isInAppBrowserEnable, and an absent key leaves it
     * false; url has no default and is non-null, so a generated adapter rejects input without it.
     */
    @JsonClass(generateAdapter = true)
    data class OpenBrowserAction(val label: String?,
                                 val color: String?,
                                 val style: String?,
                                 val url: String,
                                 @Json(name = "useInAppBrowser")
                                 val isInAppBrowserEnable: Boolean = false) : Action()

    @JsonClass(generateAdapter = true)
    data class MailtoAction(val label: String?,
                            val color: String?,
                            val style: String?,
                            val bodyText: String?,
                            val recipient: String?,
                            val subject: String?) : Action()

    /**
     * The JSON keys package and extras become appPackage and intentExtra, the same names the
     * deep-link adapter reads and writes.
     */
    @JsonClass(generateAdapter = true)
    data class DeepLinkAction(val label: String?,
                              val color: String?,
                              val style: String?,
                              @Json(name = "package")
                              val appPackage: String?,
                              val intentAction: String?,
                              @Json(name = "extras")
                              val intentExtra: IntentExtra?) : Action()

    /**
     * link is the only non-null field here, so input lacking it cannot produce this action.
     */
    @JsonClass(generateAdapter = true)
    data class OpenGooglePlayAction(val label: String?,
                                    val color: String?,
                                    val style: String?,
                                    val link: String) : Action()

    /**
     * Carries only the shared display fields plus the raw type string, with no target to act on.
     */
    @JsonClass(generateAdapter = true)
    data class UnknownAction(val label: String?,
                             val color: String?,
                             val style: String?,
                             val type: String?) : Action()
}
