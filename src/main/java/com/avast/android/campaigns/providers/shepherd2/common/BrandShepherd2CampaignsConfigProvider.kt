/*
 * Wraps another provider's output, stamping each Bundle with the latest screen theme and with
 * extras from the subclass. In a coroutine on the given scope, it registers update as the wrapped
 * provider's listener. If a theme flow is given, it also collects that flow and reruns update with
 * the current bundle on each change.
 */
package com.avast.android.campaigns.providers.shepherd2.common

import android.os.Bundle
import com.avast.android.utils.config.ConfigProvider
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class BrandShepherd2CampaignsConfigProvider(
    themeFlow: Flow<String?>?,
    shepherd2ConfigProvider: ConfigProvider<*>,
    coroutineScope: CoroutineScope
) : ConfigProvider<Bundle>() {

    /**
     * The reference is atomic because flow collection on the scope writes it while toBundle may
     * read it on another thread.
     */
    private val themeReference = AtomicReference<String?>(null)

    abstract fun addBrandExtras(config: Bundle)

    init {
        coroutineScope.launch {
            shepherd2ConfigProvider.setListener(this@BrandShepherd2CampaignsConfigProvider::update)
            themeFlow?.onEach {
                themeReference.set(it)
                update(bundle)
            }?.launchIn(coroutineScope)
        }
    }

    /**
     * The passed Bundle is changed in place and the same instance is returned.
     */
    override fun toBundle(newConfig: Bundle): Bundle {
        newConfig.putString("ScreenTheme", themeReference.get())
        addBrandExtras(newConfig)
        return newConfig
    }
}
