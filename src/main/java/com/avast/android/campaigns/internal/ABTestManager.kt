/*
 * Tracks which A/B test entries changed between successive active-tests strings and turns those
 * entries into messaging keys through the metadata repository. Call update with each new string
 * first. It records the changed "testId:variant" entries, and getChangedMessagingKeys then looks
 * them up.
 */
package com.avast.android.campaigns.internal

import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataRepository
import com.avast.android.campaigns.internal.http.metadata.messaging.domain.MessagingMetadata
import javax.inject.Singleton

/**
 * Keeps track of active A/B tests. The string containing active tests is in format "testId:variant",
 * entries separated by comma.
 */
@Singleton
internal class ABTestManager(
    private val settings: Settings,
    private val messagingMetadataRepository: MessagingMetadataRepository
) {
    /**
     * Raw string from the last update, used to skip reparsing identical input.
     */
    private var lastKey: String? = null

    private var currentValues: Map<String, String> = mutableMapOf()

    /**
     * Entries of the form "testId:variant". They are replaced only on an update where the previous
     * config was non-empty.
     */
    private val changedKeys = mutableSetOf<String>()

    fun getSettingsString(): String? {
        return settings.getActiveTests()
    }

    fun getChangedMessagingKeys(): Set<MessagingKey> {
        if (changedKeys.isEmpty()) {
            return emptySet()
        }

        // Each changed entry may map to several metadata records. The HashSet below drops
        // duplicate keys.
        val campaignsInTest = mutableListOf<MessagingMetadata>()
        changedKeys.map {
            campaignsInTest.addAll(messagingMetadataRepository.getMetadataForCampaign(it))
        }

        return campaignsInTest.mapTo(HashSet()) {
            MessagingKey(it.messagingId.orEmpty(), CampaignKey(it.campaign.orEmpty(), it.category.orEmpty()))
        }
    }

    /**
     * Updates internal state and returns true if A/B test configuration has changed
     */
    fun update(key: String?): Boolean {

        if (lastKey == key) {
            return false
        }

        val oldValues = currentValues
        val newValues = parseConfig(key)

        // The first non-empty config after an empty one reports no change, since there is nothing
        // to compare against.
        val changed = if (oldValues.isNotEmpty()) {
            changedKeys.clear()

            // A test id present in both configs is recorded with its old variant only when the
            // variant differs.
            oldValues.keys.intersect(newValues.keys)
                .forEach {
                    if (newValues[it] != oldValues[it]) {
                        changedKeys.add(joinKeyValue(it, oldValues[it]))
                    }
                }

            oldValues.keys.subtract(newValues.keys)
                .forEach {
                    if (newValues[it] != oldValues[it]) {
                        changedKeys.add(joinKeyValue(it, oldValues[it]))
                    }
                }

            changedKeys.isNotEmpty()
        } else {
            false
        }

        currentValues = newValues
        lastKey = key

        return changed
    }

    private fun joinKeyValue(key: String, value: String?) = "$key:$value"

    companion object {

        fun parseConfig(str: String?): Map<String, String> {
            return when {
                // Example: "a:1,b,c:2:3" gives {a=1, c=2:3}. Entries without a colon are dropped,
                // only the first colon splits, and duplicate ids keep the last value.
                str.isNullOrEmpty() -> HashMap()
                else -> str.split(",".toRegex())
                    .filter { it.contains(':') }
                    .associate { it.split(":".toRegex(), 2).let { parts -> parts[0] to parts[1] } }
            }
        }
    }
}
