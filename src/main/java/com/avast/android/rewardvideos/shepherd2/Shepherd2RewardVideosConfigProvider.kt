/*
 * Reward-video config from the Shepherd2 remote config group named configKey ("enabled",
 * "ad_unit_id"), joined with the app's own consent setting. Listens to every config change.
 */
package com.avast.android.rewardvideos.shepherd2

import android.os.Bundle
import com.avast.android.rewardvideos.KEY_AD_UNIT_ID
import com.avast.android.rewardvideos.KEY_ENABLED
import com.avast.android.rewardvideos.KEY_THIRD_PARTY_CONSENT
import com.avast.android.shepherd2.Shepherd2Config
import com.avast.android.shepherd2.configproviders.BaseShepherd2ConfigProvider

class Shepherd2RewardVideosConfigProvider(
    private val configKey: String,
    private val appConfig: RewardVideoAppConfig,
) : BaseShepherd2ConfigProvider() {

    init {
        startListening()
    }

    override fun toBundle(config: Shepherd2Config): Bundle = Bundle().apply {
        putBoolean(KEY_ENABLED, config.getBoolean(configKey, "enabled", false))
        putString(KEY_AD_UNIT_ID, config.getString(configKey, "ad_unit_id", null))
        putBoolean(KEY_THIRD_PARTY_CONSENT, appConfig.isThirdPartyConsentGranted)
    }
}
