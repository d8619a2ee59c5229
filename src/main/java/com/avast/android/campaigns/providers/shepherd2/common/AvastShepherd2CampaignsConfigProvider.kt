/*
 * Adds an account UUID and a container id to each Bundle. putString stores whatever the two fields
 * hold at that moment, null included.
 */
package com.avast.android.campaigns.providers.shepherd2.common

import android.os.Bundle
import com.avast.android.utils.config.ConfigProvider
import kotlinx.coroutines.CoroutineScope

open class AvastShepherd2CampaignsConfigProvider protected constructor(
    shepherd2ConfigProvider: ConfigProvider<*>,
    coroutineScope: CoroutineScope
) : BrandShepherd2CampaignsConfigProvider(
        null, shepherd2ConfigProvider,
        coroutineScope
    ) {

    private var accountUuid: String? = null
    private var alphaContainerId: String? = null

    override fun addBrandExtras(config: Bundle) {
        config.putString("AccountUUID", accountUuid)
        config.putString("AlphaContainerId", alphaContainerId)
    }
}
