/*
 * Turns a stored-items payload into a UserContextBlob and sends it as a UserContextEvent. Each
 * ContextItemData becomes one ContextItem, kept in the payload's order, and is added through a
 * private builder helper.
 */
package com.avast.android.burger.reporter.internal.event

import com.avast.analytics.proto.blob.aone.ContextItem
import com.avast.analytics.proto.blob.aone.UserContextBlob
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.burger.reporter.ContextItemData

internal val eventCodes = intArrayOf(
    0,
    103,
    1,
)

/**
 * An empty features list yields a blob with an empty item list.
 */
internal fun UserContextEventPayload.toUserContextBlob(): UserContextBlob {
    val features = mutableListOf<ContextItem>()
    this.features.forEach {
        features.addContextItem(
            category = it.category,
            name = it.name,
            status = it.status,
            strValue = it.strValue,
            numValue = it.numValue
        )
    }

    return UserContextBlob.Builder()
        .items(features)
        .build()
}

private fun MutableList<ContextItem>.addContextItem(
    category: String,
    name: String,
    status: String,
    strValue: String?,
    numValue: Int?
) {
    this += ContextItem.Builder()
        .category(category)
        .name(name)
        .status(status)
        .apply {
            // Optional fields are set only when present, so absent values stay unset in the built
            // message rather than being written as defaults.
            if (strValue != null)
                str_value(strValue)

            if (numValue != null)
                num_value(numValue)
        }
        .build()
}

/**
 * The stored user context items sent as one event (type [eventCodes], UserContextBlob as blob).
 */
internal class UserContextEvent(payload: UserContextEventPayload) :
    TemplateBurgerEvent(newBuilder().setEventTypes(eventCodes).setBlob(payload.toUserContextBlob().encode()))
