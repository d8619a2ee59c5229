/*
 * Loads the slides of one template messaging on the IO dispatcher and reports when the post-update
 * screen was passed. obtainTemplateMessaging runs three checks in order: the key must resolve to a
 * messaging, that messaging's placement must be one of two supported values, and the file cache
 * must hold the slides. Each failed check throws IllegalStateException with the key or messaging
 * in its message.
 */
package com.avast.android.campaigns.internal.templatemessaging

import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.events.PostUpdateScreenPassedEvent
import com.avast.android.campaigns.internal.FileCache
import com.avast.android.campaigns.internal.event.reporter.EventReporter
import com.avast.android.campaigns.internal.templatemessaging.model.TemplateMessagingSlide
import com.avast.android.campaigns.messaging.MessagingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TemplateMessagingManager(
    private val messagingManager: MessagingManager,
    private val fileCache: FileCache,
    private val eventReporter: EventReporter
) {
    fun reportPostUpdateScreenPassed(version: String) {
        eventReporter.reportApplicationEvent(
            PostUpdateScreenPassedEvent(version),
            true
        )
    }

    suspend fun obtainTemplateMessaging(
        messagingKey: MessagingKey
    ): List<TemplateMessagingSlide> {
        return withContext(Dispatchers.IO) {
            val messaging = checkNotNull(
                messagingManager.getMessaging(messagingKey)
            ) { "Template Messaging not found for key: $messagingKey" }

            // Placement is compared as an exact lowercase string, so any other value, including a
            // differently cased one, fails.
            check(messaging.placement in listOf(
                "value_proposition", "post_update_message"
            )) {
                "$messaging has unsupported placement. Expected VALUE_PROPOSITION or POST_UPDATE_MESSAGE, but got: ${messaging.placement}"
            }

            // The cache is looked up by the campaign id and category taken from the key, not from
            // the loaded messaging.
            val cachedFile = fileCache.getTemplateMessagings(
                campaignId = messagingKey.campaignKey.campaignId,
                category = messagingKey.campaignKey.category,
                messagingId = messagingKey.messagingId
            )
            check(cachedFile.isPresent) {
                "Template Messaging ($messagingKey) not found in cache"
            }

            cachedFile.get()
        }
    }
}
