/*
 * Converts the tracking layer's own enums and data into the protobuf types of the mobile
 * purchase-flow analytics blob, with one extension function per source type. Each mapping is a
 * when expression that covers every constant, so adding a constant to a source enum fails
 * compilation until a branch is added here. Most mappings are one-to-one, but a few merge or drop
 * values: two messaging placements share one proto type, and an unknown campaign type becomes
 * null. The functions share no state and can be called in any order.
 */
package com.avast.android.purchaseflow.tracking.burger.converters.internal

import com.avast.analytics.proto.blob.mobilepurchaseflow.Campaign
import com.avast.analytics.proto.blob.mobilepurchaseflow.Messaging
import com.avast.analytics.proto.blob.mobilepurchaseflow.Origin
import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseFlow
import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseScreen
import com.avast.analytics.proto.blob.mobilepurchaseflow.PurchaseScreenSection
import com.avast.analytics.proto.blob.mobilepurchaseflow.ScreenTheme
import com.avast.analytics.proto.blob.mobilepurchaseflow.WebActionExtra
import com.avast.android.purchaseflow.tracking.data.CampaignType
import com.avast.android.purchaseflow.tracking.data.ConfigurationSource
import com.avast.android.purchaseflow.tracking.data.GoogleReplacementMode
import com.avast.android.purchaseflow.tracking.data.MessagingPlacement
import com.avast.android.purchaseflow.tracking.data.OriginType
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenReason
import com.avast.android.purchaseflow.tracking.data.PurchaseScreenType
import com.avast.android.purchaseflow.tracking.data.RequestedThemeConfiguration
import com.avast.android.purchaseflow.tracking.data.Section
import com.avast.android.purchaseflow.tracking.data.ShownThemeConfiguration
import com.avast.android.purchaseflow.tracking.data.WebAction

/**
 * Maps each reason to the REASON_-prefixed proto constant of the same name; UNDEFINED is kept as
 * REASON_UNDEFINED rather than turned into null.
 */
fun PurchaseScreenReason.toProtoPurchaseScreenReason() = when(this){
    PurchaseScreenReason.UNDEFINED -> PurchaseScreen.Reason.REASON_UNDEFINED
    PurchaseScreenReason.DEFAULT -> PurchaseScreen.Reason.REASON_DEFAULT
    PurchaseScreenReason.FORCED -> PurchaseScreen.Reason.REASON_FORCED
    PurchaseScreenReason.FALLBACK -> PurchaseScreen.Reason.REASON_FALLBACK
}

/**
 * Builds a proto ScreenTheme by mapping its three theme fields separately; the receiver is written
 * fully qualified because the imported proto class has the same simple name.
 */
fun com.avast.android.purchaseflow.tracking.data.ScreenTheme.toProtoScreenTheme() = ScreenTheme(
    configuration_source = when(configurationSource){
        ConfigurationSource.APPLICATION -> ScreenTheme.ConfigurationSource.SRC_APPLICATION
        ConfigurationSource.REMOTE_CONFIGURATION -> ScreenTheme.ConfigurationSource.SRC_REMOTE_CONFIGURATION
        ConfigurationSource.APPLICATION_OVERRIDE -> ScreenTheme.ConfigurationSource.SRC_APPLICATION_OVERRIDE
    },
    requested_theme_configuration = when(requestedThemeConfiguration){
        RequestedThemeConfiguration.CURRENT -> ScreenTheme.RequestedThemeConfiguration.REQ_CURRENT
        RequestedThemeConfiguration.LIGHT -> ScreenTheme.RequestedThemeConfiguration.REQ_LIGHT
        RequestedThemeConfiguration.DARK -> ScreenTheme.RequestedThemeConfiguration.REQ_DARK
        // INVERT becomes REQ_INVERSE, the only pair in this function whose names don't match after
        // the prefix.
        RequestedThemeConfiguration.INVERT -> ScreenTheme.RequestedThemeConfiguration.REQ_INVERSE
        // The requested configuration is nullable, and an absent value stays null; the source and
        // shown configurations have no null branch.
        null -> null
    },
    shown_theme_configuration = when(shownThemeConfiguration){
        ShownThemeConfiguration.DARK -> ScreenTheme.ShownThemeConfiguration.SHWN_DARK
        ShownThemeConfiguration.LIGHT -> ScreenTheme.ShownThemeConfiguration.SHWN_LIGHT
        ShownThemeConfiguration.NOT_SUPPORTED -> ScreenTheme.ShownThemeConfiguration.SHWN_NOT_SUPPORTED
    }
)

/**
 * Carries only the section's name, stored as the main section GUID; no other section data reaches
 * the proto.
 */
fun Section.toProtoPurchaseScreenSection() = PurchaseScreenSection(
    section_name = name
)

/**
 * The return type is nullable: UNKNOWN yields null, so callers must handle that case, while
 * SEASONAL and RECURRING map by name.
 */
fun CampaignType.toProtoCampaignType() = when(this){
    CampaignType.UNKNOWN -> null
    CampaignType.SEASONAL -> Campaign.CampaignType.SEASONAL
    CampaignType.RECURRING -> Campaign.CampaignType.RECURRING
}

fun GoogleReplacementMode.toProtoGoogleReplacementMode() = when(this){
    GoogleReplacementMode.DEFERRED -> PurchaseFlow.GoogleReplacementMode.DEFERRED
    GoogleReplacementMode.CHARGE_FULL_PRICE -> PurchaseFlow.GoogleReplacementMode.CHARGE_FULL_PRICE
    GoogleReplacementMode.WITHOUT_PRORATION -> PurchaseFlow.GoogleReplacementMode.WITHOUT_PRORATION
    GoogleReplacementMode.WITH_TIME_PRORATION -> PurchaseFlow.GoogleReplacementMode.WITH_TIME_PRORATION
    GoogleReplacementMode.CHARGE_PRORATED_PRICE -> PurchaseFlow.GoogleReplacementMode.CHARGE_PRORATED_PRICE
    // UNKNOWN is the only constant whose proto name differs, becoming UNKNOWN_REPLACEMENT_MODE.
    GoogleReplacementMode.UNKNOWN -> PurchaseFlow.GoogleReplacementMode.UNKNOWN_REPLACEMENT_MODE
}

fun MessagingPlacement.toProtoMessagingType() = when(this){
    MessagingPlacement.NOTIFICATION -> Messaging.MessagingType.NOTIFICATION
    MessagingPlacement.OVERLAY -> Messaging.MessagingType.OVERLAY
    // OVERLAY_EXIT and OVERLAY both map to OVERLAY, so the proto can't tell an exit overlay from a
    // plain one, and the mapping can't be reversed.
    MessagingPlacement.OVERLAY_EXIT -> Messaging.MessagingType.OVERLAY
    MessagingPlacement.PURCHASE_SCREEN -> Messaging.MessagingType.PURCHASE_SCREEN
}

fun OriginType.toProtoOriginType() = when(this) {
    OriginType.NOTIFICATION -> Origin.OriginType.NOTIFICATION
    OriginType.OVERLAY -> Origin.OriginType.OVERLAY
    OriginType.FEED -> Origin.OriginType.FEED
    OriginType.OTHER -> Origin.OriginType.OTHER
    OriginType.UNDEFINED -> Origin.OriginType.UNDEFINED
}

/**
 * Each web action maps to the ACTION_-prefixed constant of the same name, UNKNOWN included.
 */
fun WebAction.toProtoWebAction() = when(this) {
    WebAction.UNKNOWN -> PurchaseScreen.WebAction.ACTION_UNKNOWN
    WebAction.CLOSE -> PurchaseScreen.WebAction.ACTION_CLOSE
    WebAction.PURCHASE -> PurchaseScreen.WebAction.ACTION_PURCHASE
    WebAction.NOTIFICATION -> PurchaseScreen.WebAction.ACTION_NOTIFICATION
    WebAction.EVENT -> PurchaseScreen.WebAction.ACTION_EVENT
}

/**
 * Strips the PURCHASE_SCREEN_ prefix, so PURCHASE_SCREEN_EXIT_OVERLAY becomes EXIT_OVERLAY;
 * UNDEFINED is carried over as is.
 */
fun PurchaseScreenType.toProtoScreenType() = when(this) {
    PurchaseScreenType.PURCHASE_SCREEN_IAB -> PurchaseScreen.ScreenType.IAB
    PurchaseScreenType.PURCHASE_SCREEN_NIAB -> PurchaseScreen.ScreenType.NIAB
    PurchaseScreenType.PURCHASE_SCREEN_DB -> PurchaseScreen.ScreenType.DB
    PurchaseScreenType.PURCHASE_SCREEN_OVERLAY-> PurchaseScreen.ScreenType.OVERLAY
    PurchaseScreenType.PURCHASE_SCREEN_EXIT_OVERLAY -> PurchaseScreen.ScreenType.EXIT_OVERLAY
    PurchaseScreenType.PURCHASE_SCREEN_POST_PURCHASE_MESSAGE -> PurchaseScreen.ScreenType.POST_PURCHASE_MESSAGE
    PurchaseScreenType.PURCHASE_SCREEN_POST_PURCHASE_UPSELL -> PurchaseScreen.ScreenType.POST_PURCHASE_UPSELL
    PurchaseScreenType.UNDEFINED -> PurchaseScreen.ScreenType.UNDEFINED
}

/**
 * Turns each map entry into one key/value WebActionExtra in the map's iteration order; an empty
 * map gives an empty list, and {"a" to "1"} gives one extra (a, 1).
 */
fun Map<*, *>.toWebActionExtras(): List<WebActionExtra> {
    // Presized to the entry count so that adding never regrows the list.
    val result = ArrayList<WebActionExtra>(size)
    for ((key, value) in entries) {
        result.add(WebActionExtra(key?.toString(), value?.toString()))
    }
    return result
}
