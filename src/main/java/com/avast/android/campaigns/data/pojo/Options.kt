/*
 * Holds a campaign's optional launch, messaging and overlay settings for kotlinx.serialization;
 * overlay settings reuse the MessagingOptions type.
 */
package com.avast.android.campaigns.data.pojo

import com.avast.android.campaigns.data.pojo.options.LaunchOptions
import com.avast.android.campaigns.data.pojo.options.MessagingOptions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so input may omit any of them; launchOptions reads the
 * "launchOption" key.
 */
@Serializable
data class Options(
    @SerialName("launchOption")
    val launchOptions: LaunchOptions? = null,
    val messagingOptions: MessagingOptions? = null,
    val overlayOptions: MessagingOptions? = null
)
