/*
 * Converts parsed action definitions into domain action models. toActionModel dispatches on the
 * concrete action subtype and copies its label, color, style and type-specific values into the
 * matching SingleAction, while deep links go through a helper that also maps the optional intent
 * extra. A null action gives Empty and an unrecognised one gives Error, so callers always receive
 * a non-null model.
 */
package com.avast.android.feed.domain.model.plain.map

import com.avast.android.feed.data.definition.Action
import com.avast.android.feed.data.definition.CampaignAction
import com.avast.android.feed.data.definition.IntentExtra
import com.avast.android.feed.domain.model.plain.ActionModel
import com.avast.android.feed.domain.model.plain.SingleAction

/**
 * A deep link without an intent action cannot be built, so it falls back to ActionModel.Error. A
 * missing or blank intent extra only drops the extra, not the link.
 */
private fun deepLinkActionToModel(action: Action.DeepLinkAction): ActionModel {
    return action.intentAction?.let {
        SingleAction.DeepLink(
            action.label, action.color, action.style,
            action.appPackage,
            it,
            action.intentExtra?.toIntentExtraModel()
        )
    } ?: ActionModel.Error
}

fun Action?.toActionModel(): ActionModel =
    when (this) {
        is Action.DeepLinkAction -> deepLinkActionToModel(this)
        is Action.MailtoAction ->
            SingleAction.Mailto(label, color, style, bodyText, recipient, subject)
        is Action.OpenBrowserAction ->
            SingleAction.OpenBrowser(label, color, style, url, isInAppBrowserEnable)
        is Action.OpenGooglePlayAction ->
            SingleAction.OpenGooglePlay(label, color, style, link)
        is CampaignAction.OpenOverlayAction ->
            SingleAction.OpenOverlay(
                label,
                color,
                style,
                intentAction,
                campaignCategory,
                campaignId,
                campaignOverlayId
            )

        is CampaignAction.OpenPurchaseScreenAction ->
            SingleAction.OpenPurchaseScreen(
                label, color,
                style,
                intentAction,
                campaignCategory
            )
        is Action.UnknownAction -> ActionModel.Error
        // Null means the card defined no action at all, which is kept apart from an unusable
        // action by yielding Empty rather than Error.
        null -> ActionModel.Empty
    }

/**
 * Returns null unless both key and value are non-blank. For example, key "a" with value " " gives
 * null. valueType is passed through without any check.
 */
fun IntentExtra.toIntentExtraModel(): SingleAction.DeepLink.IntentExtraModel? =
    if (key.isNullOrBlank() || value.isNullOrBlank()) null
    else SingleAction.DeepLink.IntentExtraModel(key, value, valueType)
