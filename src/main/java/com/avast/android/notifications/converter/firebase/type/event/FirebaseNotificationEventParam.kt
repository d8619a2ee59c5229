/*
 * Enumerates the event parameter keys (item, campaign id, campaign category and type), each paired
 * with its fixed parameter-name string.
 */
package com.avast.android.notifications.converter.firebase.type.event

internal enum class FirebaseNotificationEventParam(
    val paramName: String
) {
    ITEM_ID("item_id"),
    CAMPAIGN_ID("campaign_id"),
    CAMPAIGN_CATEGORY("campaign_category"),
    TYPE("type")
}
