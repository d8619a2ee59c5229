/*
 * Models a templated messaging screen for kotlinx.serialization as a root object that nests
 * slideshow, text, illustration, navigation, analytics and targeting objects. Fields with defaults
 * may be missing from the input, but any field without one must be present or decoding fails.
 */
package com.avast.android.campaigns.data.pojo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only templateName and illustration are required at the root; every other nested object becomes
 * null when absent.
 */
@Serializable
internal data class TemplateMessaging(
    val slideshow: Slideshow? = null,
    val templateName: String,
    val title: Text? = null,
    val body: Text? = null,
    val illustration: Illustration,
    val topNavigation: TopNavigation? = null,
    val bottomNavigation: BottomNavigation? = null,
    val analytics: Analytics? = null,
    val targeting: Targeting? = null,
) {
    @Serializable
    data class Slideshow(
        val position: Int,
        val timeout: Int,
    )

    @Serializable
    data class Text(
        val text: String,
    )

    @Serializable
    data class Illustration(
        val size: String,
        val url: String,
    )

    @Serializable
    data class TopNavigation(
        val actionStart: NavAction? = null,
        val actionEnd: NavAction? = null,
    )

    /**
     * Text and action must be present, while deeplink and icon may be omitted.
     */
    @Serializable
    data class NavAction(
        val text: String,
        val action: String,
        val deeplink: String? = null,
        val icon: String? = null,
    )

    @Serializable
    data class Targeting(
        val version: String? = null,
    )

    /**
     * Hint is read from and written to the key bottomHint.
     */
    @Serializable
    data class BottomNavigation(
        val prevText: String? = null,
        val nextText: String? = null,
        val styleName: String? = null,
        @SerialName("bottomHint")
        val hint: Text? = null,
    )

    /**
     * SlideId is the only required field here.
     */
    @Serializable
    data class Analytics(
        val onboardingId: String? = null,
        val slideId: String,
        val testId: String? = null,
        val testVariant: String? = null,
        val screenId: String? = null,
    )
}
