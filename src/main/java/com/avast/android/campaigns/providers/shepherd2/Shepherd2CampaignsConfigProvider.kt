/*
 * Turns a remote config snapshot into a flat Bundle of campaign settings, reading every value from
 * the "CampaignDefinitions" section. A missing key falls back to a fixed default, so toBundle
 * always yields every key. Listening begins during construction, before any subclass constructor
 * body runs.
 */
package com.avast.android.campaigns.providers.shepherd2

import android.os.Bundle
import androidx.core.os.bundleOf
import com.avast.android.campaigns.remoteconfig.RemoteConfigParams
import com.avast.android.shepherd2.Shepherd2Config
import com.avast.android.shepherd2.configproviders.BaseShepherd2ConfigProvider
import java.util.Arrays

class Shepherd2CampaignsConfigProvider : BaseShepherd2ConfigProvider() {

    init {
        startListening()
    }

    /**
     * Arrays.toString flattens the array to bracketed text, for example two entries a and b become
     * "[a, b]". A missing key uses the empty default and gives "[]", never null.
     */
    private fun getCampaigns(config: Shepherd2Config): String = Arrays.toString(
        config.getStringArray(
            "CampaignDefinitions",
            "Campaigns",
            emptyArray()
        )
    )

    private fun getMessaging(config: Shepherd2Config): String = Arrays.toString(
        config.getStringArray(
            "CampaignDefinitions",
            "Messaging",
            emptyArray()
        )
    )

    /**
     * A missing flag reads as false, so the feature stays off until the config sets it.
     */
    private fun isGenStackMobileReady(config: Shepherd2Config): Boolean = config.getBoolean(
        "CampaignDefinitions",
        "IsGenStackMobileReady",
        false
    )

    override fun toBundle(newConfig: Shepherd2Config): Bundle {
        // The version is kept as a string, and "0" is used when the key is absent.
        val version = newConfig.getString("CampaignDefinitions", "Version", "0")
        val campaigns = getCampaigns(newConfig)
        val messaging = getMessaging(newConfig)
        val testCampaigns = newConfig.getHardcodedTestsJson()
        val notificationTemplate = newConfig.getInt("CampaignDefinitions", "NotificationTemplate", 0)
        val campaignsDisabled = newConfig.getBoolean("CampaignDefinitions", "CampaignsDisabled", false)
        val ipmServer =
            newConfig.getString("CampaignDefinitions", "IpmServer", "https://ipm.example")
        val settingsVersion = newConfig.getSettingsValue()
        val defaultCampaignDialogSmallestSide =
            newConfig.getInt("CampaignDefinitions", "DefaultDialogSmallestSide", -1)
        // Both periods are Longs with defaults from RemoteConfigParams, so readers must use
        // getLong. An Int lookup would not find them.
        val ipmSafeguardPeriod = newConfig.getLong(
            "CampaignDefinitions",
            "IpmSafeguardPeriod",
            RemoteConfigParams.halfDayMillis
        )
        val purchaseExitOverlayDelay =
            newConfig.getLong(
                "CampaignDefinitions",
                "PurchaseExitOverlayDelay",
                RemoteConfigParams.tenDaysMillis
            )
        val defaultPurchaseScreenElementId = newConfig.getInt(
            "CampaignDefinitions",
            "DefaultPurchaseScreenElementId",
            340
        )
        val isGenStackMobileReady = isGenStackMobileReady(newConfig)

        // Most Bundle keys match the config key names, but three differ: the test JSON goes under
        // "ActiveTests", the settings value under "RemoteConfigVersion", and IsGenStackMobileReady
        // under "GenStackMobileReady".
        return bundleOf(
            "Version" to version,
            "Campaigns" to campaigns,
            "Messaging" to messaging,
            "ActiveTests" to testCampaigns,
            "IpmServer" to ipmServer,
            "RemoteConfigVersion" to settingsVersion,
            "DefaultDialogSmallestSide" to defaultCampaignDialogSmallestSide,
            "IpmSafeguardPeriod" to ipmSafeguardPeriod,
            "PurchaseExitOverlayDelay" to purchaseExitOverlayDelay,
            "DefaultPurchaseScreenElementId" to defaultPurchaseScreenElementId,
            "NotificationTemplate" to notificationTemplate,
            "CampaignsDisabled" to campaignsDisabled,
            "GenStackMobileReady" to isGenStackMobileReady
        )
    }
}
