/*
 * Keeps the campaign library's persisted settings in one private SharedPreferences file and reads
 * them back with fixed defaults. Remote config flows in through applyRemoteConfig, which writes
 * only the keys the bundle carries. It flows out through populateRemoteConfig, which rebuilds a
 * bundle under the same key names. Campaign keys, messaging keys and definitions live in the same
 * file, so the has*, get* and clear* methods all agree on those key strings.
 */
package com.avast.android.campaigns.config.persistence

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.config.RequestedScreenTheme
import com.avast.android.campaigns.remoteconfig.RemoteConfigParams
import com.avast.android.campaigns.util.Utils
import java.time.Instant
import javax.inject.Singleton
import kotlinx.serialization.StringFormat

// Default values for Settings
private const val defaultNotificationDesignTemplate = 0
private const val defaultDialogSmallestSide = 100
private const val defaultPurchaseScreenElementId = 340

@Singleton
internal class Settings(context: Context,
               private val stringFormat: StringFormat) {

    /**
     * Every accessor below shares this one file, so a key string must match exactly between its
     * setter, getter and the two remote-config methods.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences("campaigns.prefs", Context.MODE_PRIVATE)

    /**
     * This value is held in memory only and never written to preferences. It stays null until
     * applyRemoteConfig first runs.
     */
    @Transient
    var screenTheme: RequestedScreenTheme? = null
        private set

    /**
     * The list is encoded with Utils into the same key that getActiveCampaign and
     * getActiveCampaignKeys read back.
     */
    fun setActiveCampaigns(activeCampaigns: List<CampaignKey>) {
        preferences.edit {
            putString("active_campaign", Utils.campaignKeysToString(activeCampaigns))
        }
    }

    fun setApplicationVersion(applicationVersion: String?) {
        preferences.edit {
            putString("application_version", applicationVersion)
        }
    }

    fun getNortonPsn() = preferences.getString("norton_psn", null)

    /**
     * The elvis only satisfies the nullable return type, so the result is never null. A fresh
     * install yields "nocampaign:default".
     */
    fun getActiveCampaign() = preferences.getString("active_campaign", "nocampaign:default") ?: "nocampaign:default"

    fun getAlphaContainerId(): String? = preferences.getString("alpha_container_id", null)

    fun getCampaignKeys(): Set<CampaignKey> {
        // An absent key and an undecodable value both end up as an empty set.
        val campaignKeysString = preferences.getString("campaign_keys", null) ?: return emptySet()
        return CampaignKey.decodeSetOrNull(campaignKeysString, stringFormat) ?: emptySet()
    }

    fun isCampaignsDisabled(): Boolean = preferences.getBoolean("campaigns_disabled", false)

    fun setCacheHash(cacheHash: String?) {
        preferences.edit {
            putString("cache_hash", cacheHash)
        }
    }

    fun setFileCacheVersion(level: Int) {
        preferences.edit {
            putInt("file_cache_version", level)
        }
    }

    /**
     * This falls back to 100, while populateRemoteConfig reads the same key with -1 as its
     * fallback.
     */
    fun getDialogSide(): Int = preferences.getInt("dialog_side", defaultDialogSmallestSide)
    fun getDefaultPurchaseScreenElement(): Int = preferences.getInt("default_purchase_screen_element", defaultPurchaseScreenElementId)

    fun clearCampaignKeys() {
        // commit = true writes the removal to disk before returning, unlike the plain setters,
        // which use the asynchronous apply.
        preferences.edit(commit = true) {
            remove("campaign_keys")
        }
    }

    fun clearMessagingKeys() {
        preferences.edit(commit = true) {
            remove("messaging_keys")
        }
    }

    /**
     * This is 1 when no version has ever been stored.
     */
    fun getFileCacheVersion(): Int {
        return preferences.getInt("file_cache_version", 1)
    }

    fun getNotificationsFired(): Set<String> {
        // Android documents that the returned set must not be modified, so callers should copy it
        // before changing it and pass a new set to setNotificationsFired.
        return preferences.getStringSet("notifications_fired", HashSet()) ?: HashSet()
    }

    fun clearDefinitions() {
        preferences.edit(commit = true) {
            remove("definitions")
        }
    }

    fun getAccountUuid(): String? = preferences.getString("account_uuid", null)

    /**
     * This returns "" when unset, whereas populateRemoteConfig puts null for the same key.
     */
    fun getImpServer(): String = preferences.getString("imp_server", "") ?: ""

    fun setNotificationsFired(tags: Set<String>) {
        preferences.edit {
            putStringSet("notifications_fired", tags)
        }
    }

    fun setMessagingMigrate(messagingMigrate: Boolean) {
        preferences.edit {
            putBoolean("messaging_migrate", messagingMigrate)
        }
    }

    fun getApplicationVersion(): String? = preferences.getString("application_version", null)

    fun getActiveTests(): String = preferences.getString("active_tests", "") ?: ""

    fun getExitOverlayDelay(): Long = preferences.getLong("exit_overlay_delay", RemoteConfigParams.tenDaysMillis)

    /**
     * This is 0 until setLastUpdateTimestamp has run once.
     */
    fun getLastUpdateTimestamp(): Long = preferences.getLong("last_update_timestamp", 0L)

    fun isResourceCachingEnabled(): Boolean = preferences.getBoolean("resource_caching_enabled", true)

    /**
     * The timestamp is stored as epoch milliseconds and written synchronously.
     */
    fun setLastUpdateTimestamp(timestamp: Instant = Instant.now()) {
        preferences.edit(commit = true) {
            putLong("last_update_timestamp", timestamp.toEpochMilli())
        }
    }

    fun getActiveCampaignKeys(): List<CampaignKey> {
        return Utils.parseCampaignKeys(getActiveCampaign())
    }

    fun getMessagingKeys(): Set<MessagingKey> {
        val jsonMessagingKeys = preferences.getString("messaging_keys", null) ?: return emptySet()
        return MessagingKey.fromJsonSet(jsonMessagingKeys, stringFormat) ?: emptySet()
    }

    fun getNortonAccountId(): String? = preferences.getString("norton_account_id", null)

    /**
     * contains is true even when the stored value would fail to decode, so getCampaignKeys can
     * still return an empty set.
     */
    fun hasCampaignKeys(): Boolean = preferences.contains("campaign_keys")

    fun hasMessagingKeys(): Boolean = preferences.contains("messaging_keys")

    fun hasDefinitions(): Boolean = preferences.contains("definitions")

    fun isMessagingMigrate(): Boolean = preferences.getBoolean("messaging_migrate", false)

    fun getCacheHash(): String? {
        return preferences.getString("cache_hash", null)
    }

    /**
     * The given bundle is filled in place and returned, using the key names that applyRemoteConfig
     * reads. When dialog_side was never set it writes -1, and applyRemoteConfig skips -1, so a
     * round trip leaves the setting unset.
     */
    fun populateRemoteConfig(remoteConfig: Bundle, remoteConfigVersion: Int): Bundle {
        remoteConfig.putLong("IpmSafeguardPeriod", preferences.getLong("ipm_safeguard_interval", RemoteConfigParams.halfDayMillis))
        remoteConfig.putInt("RemoteConfigVersion", remoteConfigVersion)
        remoteConfig.putInt("DefaultDialogSmallestSide", preferences.getInt("dialog_side", -1))
        remoteConfig.putString("IpmServer", preferences.getString("imp_server", null))
        remoteConfig.putInt("DefaultPurchaseScreenElementId", getDefaultPurchaseScreenElement())
        remoteConfig.putString("ActiveTests", preferences.getString("active_tests", ""))
        remoteConfig.putLong("PurchaseExitOverlayDelay", preferences.getLong("exit_overlay_delay", RemoteConfigParams.tenDaysMillis))
        remoteConfig.putInt("NotificationTemplate", getNotificationDesignTemplate())
        remoteConfig.putString("AccountUUID", getAccountUuid())
        remoteConfig.putString("AlphaContainerId", getAlphaContainerId())
        remoteConfig.putString("NortonAccountId", getNortonAccountId())
        remoteConfig.putString("PSN", getNortonPsn())
        remoteConfig.putBoolean("ResourcesCachingEnabled", isResourceCachingEnabled())
        remoteConfig.putBoolean("CampaignsDisabled", isCampaignsDisabled())
        return remoteConfig
    }

    fun getNotificationDesignTemplate(): Int = preferences.getInt("notification_design_template", defaultNotificationDesignTemplate)
    /**
     * This returns defaultRemoteVersion, 0 unless given, until applyRemoteConfig has stored a
     * version.
     */
    fun getRemoteVersion(defaultRemoteVersion: Int = 0): Int = preferences.getInt("remote_version", defaultRemoteVersion)

    fun applyRemoteConfig(remoteConfigBundle: Bundle) {
        // screenTheme is reassigned on every call, including when the bundle has no "ScreenTheme"
        // entry.
        screenTheme = RequestedScreenTheme.fromValue(remoteConfigBundle.getString("ScreenTheme"))
        // 8 hours in milliseconds
        val ipmSafeguardInterval = remoteConfigBundle.getLong("IpmSafeguardPeriod", RemoteConfigParams.halfDayMillis)
            .coerceAtMost(28800000L)
        // Keys missing from the bundle keep their previously stored values, because each write
        // below is guarded. The exceptions are the safeguard interval and remote_version, which
        // are always written.
        preferences.edit {
            putLong("ipm_safeguard_interval", ipmSafeguardInterval)
            // getInt gives 0 when "RemoteConfigVersion" is absent, so a bundle without it resets
            // the stored version to 0.
            putInt("remote_version", remoteConfigBundle.getInt("RemoteConfigVersion"))
            val defaultDialogSide = remoteConfigBundle.getInt("DefaultDialogSmallestSide", -1)
            // -1 is the "not provided" marker, so a dialog side of -1 can never be stored.
            if (defaultDialogSide != -1) {
                putInt("dialog_side", defaultDialogSide)
            }
            if (remoteConfigBundle.containsKey("IpmServer")) {
                // A present key holding a null string makes putString remove the stored entry, and
                // the getter then falls back to its default.
                putString("imp_server", remoteConfigBundle.getString("IpmServer"))
            }
            if (remoteConfigBundle.containsKey("DefaultPurchaseScreenElementId")) {
                putInt("default_purchase_screen_element", remoteConfigBundle.getInt("DefaultPurchaseScreenElementId"))
            }
            if (remoteConfigBundle.containsKey("ActiveTests")) {
                putString("active_tests", remoteConfigBundle.getString("ActiveTests"))
            }
            if (remoteConfigBundle.containsKey("PurchaseExitOverlayDelay")) {
                putLong("exit_overlay_delay", remoteConfigBundle.getLong("PurchaseExitOverlayDelay"))
            }
            if (remoteConfigBundle.containsKey("NotificationTemplate")) {
                putInt("notification_design_template", remoteConfigBundle.getInt("NotificationTemplate"))
            }
            if (remoteConfigBundle.containsKey("AccountUUID")) {
                putString("account_uuid", remoteConfigBundle.getString("AccountUUID"))
            }
            if (remoteConfigBundle.containsKey("AlphaContainerId")) {
                putString("alpha_container_id", remoteConfigBundle.getString("AlphaContainerId"))
            }
            if (remoteConfigBundle.containsKey("NortonAccountId")) {
                putString("norton_account_id", remoteConfigBundle.getString("NortonAccountId"))
            }
            if (remoteConfigBundle.containsKey("PSN")) {
                putString("norton_psn", remoteConfigBundle.getString("PSN"))
            }
            if (remoteConfigBundle.containsKey("ResourcesCachingEnabled")) {
                putBoolean("resource_caching_enabled", remoteConfigBundle.getBoolean("ResourcesCachingEnabled", true))
            }
            if (remoteConfigBundle.containsKey("CampaignsDisabled")) {
                putBoolean("campaigns_disabled", remoteConfigBundle.getBoolean("CampaignsDisabled", false))
            }
        }
    }

    /**
     * This returns "" when no definitions are stored, and hasDefinitions tells that case apart
     * from a stored empty string.
     */
    fun getDefinitions(): String = preferences.getString("definitions", "") ?: ""


    private companion object
}
