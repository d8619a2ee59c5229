/*
 * Turns a stored-items payload into a UserContextBlob for sending. Each ContextItemData becomes
 * one ContextItem, kept in the payload's order, and is added through a private builder helper.
 */
package com.avast.android.burger.reporter.internal.event

import com.avast.analytics.proto.blob.aone.ContextItem
import com.avast.analytics.proto.blob.aone.UserContextBlob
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
        .setItems(features)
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
        .setCategory(category)
        .setName(name)
        .setStatus(status)
        .apply {
            // Optional fields are set only when present, so absent values stay unset in the built
            // message rather than being written as defaults.
            if (strValue != null)
                setStrValue(strValue)

            if (numValue != null)
                setNumValue(numValue)
        }
        .build()
}
