/*
 * Exposes Shepherd2 feed settings as a Bundle-based ConfigProvider. The base provider converts a
 * Shepherd2 config into a Bundle and passes it to this class's update through the listener.
 */
package com.avast.android.feed.providers.shepherd2

import android.os.Bundle
import com.avast.android.shepherd2.configproviders.BaseShepherd2ConfigProvider
import com.avast.android.utils.config.ConfigProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class Shepherd2FeedConfigProvider(
    private val baseConfigProvider: BaseShepherd2ConfigProvider = BaseShepherd2FeedConfigProvider(),
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : ConfigProvider<Bundle>() {

    init {
        // Registers update() as the listener of the base provider
        coroutineScope.launch {
            // The registration runs in a launched coroutine, so it may finish only after the
            // constructor has returned.
            baseConfigProvider.setListener(this@Shepherd2FeedConfigProvider::update)
        }
    }

    /**
     * The bundle comes in already converted by the base provider, so it is passed on unchanged.
     */
    override fun toBundle(newConfig: Bundle): Bundle {
        return newConfig
    }
}
