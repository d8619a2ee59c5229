/*
 * Collects apps whose cache size from stats is above 40,000 bytes, wrapping each in a
 * HiddenCacheItem and adding it through the applications group base.
 */
package com.avast.android.cleanercore.scanner.group.impl.junk

import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.HiddenCacheItem

class HiddenCacheGroup : AbstractApplicationsGroup<HiddenCacheItem>() {
    companion object {
        /**
         * 40 000 bytes
         */
        private const val MIN_ALLOWED_CACHE_DIR_STATS_SIZE = 40_000L
    }

    override fun onAppAdded(app: AppItem) {
        // The limit rejects equal values: a cache of exactly 40,000 bytes is skipped, while 40,001
        // bytes is kept.
        if (app.statsCacheSize <= MIN_ALLOWED_CACHE_DIR_STATS_SIZE) {
            return
        }
        addApp(HiddenCacheItem(app))
    }

    override val groupName = HiddenCacheGroup::class.java.simpleName
}
