/*
 * Decides whether a notification may be shown, based on its Priority, the user's opt-out flag and
 * a rate limit. The rate limit is configurable: the ConfigProvider pushes Bundles into
 * onConfigChanged, which replaces the period and the limit. The limit counts the timestamps that
 * TimestampStorage returns for the current period.
 */
package com.avast.android.notifications.safeguard

import android.content.Context
import android.os.Bundle
import com.avast.android.notifications.safeguard.api.Priority
import com.avast.android.notifications.safeguard.api.SafeguardFilter
import com.avast.android.notifications.safeguard.api.SafeguardResponse
import com.avast.android.notifications.safeguard.api.SafeguardUpdater
import com.avast.android.notifications.safeguard.internal.TimestampStorage
import com.avast.android.utils.config.ConfigProvider

class Safeguard(
    safeguardConfig: SafeguardConfig,
    private val configProvider: ConfigProvider<*>
) : SafeguardFilter, SafeguardUpdater {
    private val context: Context = safeguardConfig.context
    private val storage = TimestampStorage(safeguardConfig.storageDirectory)
    /**
     * Mutable, so setOptOut can change it after construction.
     */
    private var optOut = safeguardConfig.userOptOut
    private var safeguardPeriod = defaultPeriod
    private var safeguardLimit = 1

    init {
        // Registered at construction, so config updates can arrive at any time after this point.
        configProvider.setListener { onConfigChanged(it) }
    }

    private fun getOptOutResponse(): SafeguardResponse {
        return when (optOut) {
            true -> SafeguardResponse.CANNOT_SHOW_OPT_OUT
            else -> SafeguardResponse.CAN_SHOW
        }
    }

    /**
     * A key missing from the Bundle resets that value to its default rather than keeping the
     * previous one.
     */
    private fun onConfigChanged(bundle: Bundle) {
        with(bundle) {
            safeguardPeriod = getLong(
                "notifications_safeguard_period",
                defaultPeriod
            )
            safeguardLimit = getInt(
                "notification_safeguard_limit",
                1
            )
        }
    }

    private suspend fun isSafeguardLimitReached(): Boolean {
        val currentTimestamps = storage.getTimestamps(safeguardPeriod)
        // For example, with a limit of 1, a single stored timestamp in the period blocks further
        // notifications. A limit of 0 always blocks them.
        return currentTimestamps.size >= safeguardLimit
    }

    private suspend fun getResponseForSafeguardPriority(): SafeguardResponse {
        // Opt-out takes precedence over the rate limit, and storage is not read when opted out.
        if (optOut) {
            return SafeguardResponse.CANNOT_SHOW_OPT_OUT
        }
        return when {
            isSafeguardLimitReached() -> SafeguardResponse.CANNOT_SHOW_SAFE_GUARD
            else -> SafeguardResponse.CAN_SHOW
        }
    }

    fun setOptOut(optOut: Boolean) {
        this.optOut = optOut
    }

    override suspend fun update(timestamp: Long) {
        storage.add(timestamp)
    }

    override suspend fun purgeBefore(before: Long) {
        storage.purge(before)
    }

    override fun isOptedOut(): Boolean {
        return optOut
    }

    override suspend fun getResponse(priority: Priority): SafeguardResponse = when (priority) {
        Priority.SAFE_GUARD -> getResponseForSafeguardPriority()
        Priority.OPT_OUT -> getOptOutResponse()
        // This priority ignores both opt-out and the rate limit.
        Priority.MUST_BE_DELIVERED -> SafeguardResponse.CAN_SHOW
    }

    suspend fun getSafeGuardCount(): Int {
        return storage.getTimestamps(safeguardPeriod).size
    }
}
