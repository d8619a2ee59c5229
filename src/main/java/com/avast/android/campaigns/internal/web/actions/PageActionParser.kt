/*
 * Turns JSON strings from a web page into typed PageAction values, with one parse method per kind:
 * link, close, event, subview and purchase. Each method decodes with the injected StringFormat
 * inside runCatching and logs to both campaign and developer logs on failure, so it never throws.
 * Null or undecodable input becomes PageActionUnknown, carrying a prefixed message and the raw
 * text. The methods share no state, so they can be called in any order.
 */
package com.avast.android.campaigns.internal.web.actions

import com.avast.android.campaigns.internal.core.LH
import kotlinx.serialization.StringFormat
import kotlinx.serialization.decodeFromString

internal class PageActionParser(private val jsonSerialization: StringFormat) {
    /**
     * Decodes the serialized Action and then converts it with Action.fromPojo. Because of
     * mapCatching, a throw during conversion is logged and falls through to PageActionUnknown,
     * just like a decode failure.
     */
    fun parseLink(actionEvent: String?): PageAction {
        actionEvent?.let {
            runCatching {
                jsonSerialization.decodeFromString<com.avast.android.campaigns.data.pojo.Action>(it)
            }
                .mapCatching {
                    PageActionLink(com.avast.android.campaigns.model.Action.fromPojo(it))
                }
                .onFailure {
                    LH.campaignsLog.warn("Can't parse link action event: $actionEvent")
                    LH.ipmDevLog.warn("Can't parse link action event: $actionEvent")
                }
                .getOrNull()?.action?.let { pageAction ->
                    return PageActionLink(pageAction)
                }
        }

        // Reached for null input or any failure. String plus null yields text such as "Can't parse
        // link action event: null".
        return PageActionUnknown(WARNING_MSG + actionEvent)
    }

    /**
     * The inner getOrDefault swallows a decode error without logging it and still returns
     * PageActionClose with defaults. The outer warning covers only failures outside that decode.
     */
    fun parseClose(pageClose: String?): PageAction {
        pageClose?.let {
            runCatching {
                // An empty or unparsable payload falls back to a default close action
                val actionClose = if (pageClose.isNotEmpty()) {
                    runCatching {
                        jsonSerialization
                            .decodeFromString<ActionClose>(
                                pageClose
                            )
                    }.getOrDefault(ActionClose())
                } else {
                    ActionClose()
                }
                PageActionClose(actionClose)
            }
                .onFailure {
                    LH.campaignsLog.warn("Can't parse page close event: $pageClose")
                    LH.ipmDevLog.warn("Can't parse page close event: $pageClose")
                }
                .getOrNull()?.actionClose
                ?.let { return PageActionClose(it) }
        }

        return PageActionUnknown(WARNING_MSG_CLOSE + pageClose)
    }

    /**
     * Follows the same flow as parseLink but without a conversion step: the decoded
     * ActionPageEvent is returned wrapped in PageActionEvent.
     */
    fun parseEvent(pageEvent: String?): PageAction {
        pageEvent?.let {
            runCatching {
                jsonSerialization
                    .decodeFromString<ActionPageEvent>(
                        pageEvent
                    )
            }
                .map { PageActionEvent(it) }
                .onFailure {
                    LH.campaignsLog.warn("Can't parse page event: $pageEvent")
                    LH.ipmDevLog.warn("Can't parse page event: $pageEvent")
                }
                .getOrNull()?.actionPageEvent
                ?.let { return PageActionEvent(it) }
        }

        return PageActionUnknown(WARNING_MSG_EVENT + pageEvent)
    }

    /**
     * Logs with the same prefix as the fallback message, so the log line and the PageActionUnknown
     * text match.
     */
    fun parseSubview(pageSubview: String?): PageAction {
        pageSubview?.let {
            runCatching {
                jsonSerialization.decodeFromString<ActionPageSubview>(it)
            }
                .map { PageActionSubview(it) }
                .onFailure {
                    LH.campaignsLog.warn("$WARNING_MSG_SUBVIEW$pageSubview")
                    LH.ipmDevLog.warn("$WARNING_MSG_SUBVIEW$pageSubview")
                }
                .getOrNull()?.actionPageSubview
                ?.let { return PageActionSubview(it) }
        }

        return PageActionUnknown(WARNING_MSG_SUBVIEW + pageSubview)
    }

    /**
     * Unlike the other parsers, this one logs failures through wtf with the throwable attached.
     */
    fun parsePurchase(actionEvent: String?): PageAction {
        actionEvent?.let { event ->
            runCatching {
                jsonSerialization.decodeFromString<ActionPurchase>(event)
                    .let { action ->
                        when {
                            // offer takes precedence over offerSku: a payload with both fields
                            // becomes PurchaseV2, and one with only offerSku becomes PurchaseV1.
                            action.offer != null -> PageActionPurchase.PurchaseV2(action.offer, action.section)
                            action.offerSku != null -> PageActionPurchase.PurchaseV1(action.offerSku)
                            else -> PageActionUnknown("Purchase action has no offer: $actionEvent")
                        }
                    }
            }
                .onFailure {
                    LH.campaignsLog.wtf(it, "$WARNING_MSG_PURCHASE$actionEvent")
                    LH.ipmDevLog.wtf(it, "$WARNING_MSG_PURCHASE$actionEvent")
                }
                .getOrNull()?.let { return it }
        }

        // Reached for null input or a decode failure. A payload with neither field has already
        // returned its own "has no offer" message, without logging.
        return PageActionUnknown(WARNING_MSG_PURCHASE + actionEvent)
    }

    /**
     * These prefixes are joined with the raw payload to form PageActionUnknown messages.
     */
    private companion object {
        private const val WARNING_MSG = "Can't parse link action event: "
        private const val WARNING_MSG_PURCHASE = "Can't parse purchase action: "
        private const val WARNING_MSG_EVENT = "Can't parse page event: "
        private const val WARNING_MSG_CLOSE = "Can't parse page close event: "
        private const val WARNING_MSG_SUBVIEW = "Can't parse page action subview: "
    }
}
