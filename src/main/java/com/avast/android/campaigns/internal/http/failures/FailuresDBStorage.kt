/*
 * Stores failed messagings as database rows through a FailedIpmResourceDao taken from
 * CampaignsDatabase, and reads them back as MessagingKey values. Every write path, whether addAll
 * or one of the three addFailure overloads, ends in a single dao insert or save of one
 * FailedIpmResourceEntity. getMessagingKeys converts every stored row, so equal keys from
 * duplicate rows collapse into one Set element.
 */
package com.avast.android.campaigns.internal.http.failures

import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.db.CampaignsDatabase
import com.avast.android.campaigns.db.FailedIpmResourceDao
import com.avast.android.campaigns.db.FailedIpmResourceEntity
import com.avast.android.campaigns.model.Messaging
import javax.inject.Singleton

@Singleton
internal class FailuresDBStorage constructor(campaignsDatabase: CampaignsDatabase) : FailuresStorage {

    /**
     * Built on first use by any method, so constructing the storage does not touch the database;
     * Kotlin's lazy also makes that first creation thread-safe.
     */
    private val dao: FailedIpmResourceDao by lazy { createDao(campaignsDatabase) }

    private fun createDao(campaignsDatabase: CampaignsDatabase): FailedIpmResourceDao {
        return campaignsDatabase.getFailedIpmResourceDao()
    }

    private fun getAllFailures(): List<FailedIpmResourceEntity> {
        return dao.all
    }

    override fun addAll(messagingKeys: Set<MessagingKey>) {
        // One insert per key, so an empty set writes nothing.
        messagingKeys.forEach {
            addFailure(it.campaignKey.campaignId, it.campaignKey.category, it.messagingId)
        }
    }

    override fun getMessagingKeys(): Set<MessagingKey> =
        getAllFailures().map { MessagingKey.fromFailedResource(it) }.toSet()

    override fun addFailure(campaignId: String, category: String, messagingId: String) {
        dao.insert(
            FailedIpmResourceEntity.builder()
                .setCampaign(campaignId)
                .setCategory(category)
                .setMessagingId(messagingId)
                .build()
        )
    }

    override fun addFailure(failedIpmResource: FailedIpmResourceEntity) {
        dao.save(failedIpmResource)
    }

    override fun count(): Long {
        return dao.count()
    }

    override fun addFailure(messaging: Messaging) {
        dao.insert(
            FailedIpmResourceEntity.builder()
                .setCampaign(messaging.campaignId)
                .setCategory(messaging.campaignCategory)
                .setMessagingId(messaging.messagingId).build()
        )
    }
}
