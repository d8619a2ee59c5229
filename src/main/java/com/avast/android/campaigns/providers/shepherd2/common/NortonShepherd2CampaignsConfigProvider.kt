/*
 * Brand provider that adds an account id and a PSN value, each taken from its own flow. Every
 * emission saves the value and calls update with the current bundle, so addBrandExtras reads the
 * newest values. By default collection runs on a new Dispatchers.Default scope.
 */
package com.avast.android.campaigns.providers.shepherd2.common

import android.os.Bundle
import com.avast.android.utils.config.ConfigProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

open class NortonShepherd2CampaignsConfigProvider(
    accountIdFlow: Flow<String?>,
    psnFlow: Flow<String?>,
    themeFlow: Flow<String?>? = null,
    shepherd2ConfigProvider: ConfigProvider<*>,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : BrandShepherd2CampaignsConfigProvider(
    themeFlow,
    shepherd2ConfigProvider,
    coroutineScope
) {

    private var accountId: String? = null
    private var psn: String? = null

    /**
     * This block runs after the base class init, so the listener and theme coroutine are already
     * launched.
     */
    init {
        accountIdFlow.onEach {
            accountId = it
            update(bundle)
        }.launchIn(coroutineScope)

        psnFlow.onEach {
            psn = it
            update(bundle)
        }.launchIn(coroutineScope)
    }

    override fun addBrandExtras(config: Bundle) {
        config.putString("NortonAccountId", accountId)
        config.putString("PSN", psn)
    }
}
