/*
 * Models the closed set of single actions a feed item can trigger. Each carries optional
 * presentation fields plus the data its kind of action needs. Being sealed, a `when` over
 * SingleAction can be exhaustive, so a new subtype makes such branches handle it.
 */
package com.avast.android.feed.domain.model.plain

sealed class SingleAction : ActionModel() {
    /**
     * Label, color and style are nullable on every subtype, so whatever renders an action must
     * cope with each being absent.
     */
    abstract val label: String?
    abstract val color: String?
    abstract val style: String?

    data class OpenBrowser(
            override val label: String?,
            override val color: String?,
            override val style: String?,
            val url: String,
            val isInAppBrowserEnable: Boolean
    ) : SingleAction()

    data class OpenOverlay(
            override val label: String?,
            override val color: String?,
            override val style: String?,
            val intentAction: String,
            val campaignCategory: String,
            val campaignId: String,
            val campaignOverlayId: String
    ) : SingleAction()

    /**
     * Every field here is nullable, so a Mailto can be built with no recipient, subject or body.
     */
    data class Mailto(
            override val label: String?,
            override val color: String?,
            override val style: String?,
            val bodyText: String?,
            val recipient: String?,
            val subject: String?
    ) : SingleAction()

    data class OpenPurchaseScreen(
            override val label: String?,
            override val color: String?,
            override val style: String?,
            val intentAction: String,
            val campaignCategory: String
    ) : SingleAction()

    data class OpenGooglePlay(
            override val label: String?,
            override val color: String?,
            override val style: String?,
            val link: String
    ) : SingleAction()

    /**
     * The package may be null while the intent action is always required.
     */
    data class DeepLink(
        override val label: String?,
        override val color: String?,
        override val style: String?,
        val appPackage: String?,
        val intentAction: String,
        val intentExtra: IntentExtraModel?
    ) : SingleAction() {

        // All three parts of the extra may be null, including its type code.
        data class IntentExtraModel(
            val key: String?,
            val value: String?,
            val valueType: Int?
        )
    }
}
