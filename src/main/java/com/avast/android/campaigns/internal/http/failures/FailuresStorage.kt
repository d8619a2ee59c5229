/*
 * Defines how to record messagings that failed and read them back as keys, with three addFailure
 * overloads taking different forms of the same messaging.
 */
package com.avast.android.campaigns.internal.http.failures

import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.db.FailedIpmResourceEntity
import com.avast.android.campaigns.model.Messaging

internal interface FailuresStorage {
    fun count(): Long

    /**
     * Returns messaging keys of failed messages.
     */
    fun getMessagingKeys(): Set<MessagingKey>

    /**
     * Sets failed state to provided set of messages.
     *
     * @param failedIpmResourceList messaging keys to be set as failed
     */
    fun addAll(failedIpmResourceList: Set<MessagingKey>)

    /**
     * Marks a message as failed.
     *
     * @param messaging partial representation of a Messaging to be marked as failed
     */
    fun addFailure(messaging: Messaging)

    /**
     * Takes the three parts of a MessagingKey separately; FailuresDBStorage.addAll calls this once
     * per key.
     */
    fun addFailure(campaignId: String, category: String, messagingId: String)
    fun addFailure(failedIpmResource: FailedIpmResourceEntity)
}
