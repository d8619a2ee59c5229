/*
 * Collects custom condition providers into one CustomConditionInfoHolder created with the
 * register. Each register call adds the given info to that holder, and callers read the holder
 * through infoHolder.
 */
package com.avast.android.feed.domain

import com.avast.android.feed.repository.CustomConditionInfo
import com.avast.android.feed.repository.CustomConditionInfoHolder

class CustomConditionProviderRegister {
    val infoHolder = CustomConditionInfoHolder()

    /**
     * Registers a custom condition provider.
     */
    fun register(customConditionInfo: CustomConditionInfo) {
        with(infoHolder) {
            addConditionInfo(customConditionInfo)
        }
    }
}
