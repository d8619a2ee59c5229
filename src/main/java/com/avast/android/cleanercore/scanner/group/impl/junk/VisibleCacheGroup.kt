/*
 * Groups apps whose reported cache is larger than their statistics cache, keeping only that
 * excess.
 */
package com.avast.android.cleanercore.scanner.group.impl.junk

import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.VisibleCacheItem

class VisibleCacheGroup : AbstractApplicationsGroup<VisibleCacheItem>() {

    override val groupName: String = "VisibleCacheGroup"

    /**
     * For example, cacheSize 500 and statsCacheSize 300 leaves 200, so an item is added; equal
     * sizes add nothing.
     */
    override fun onAppAdded(app: AppItem) {
        // extract visible cache as a cache portion that exceeds statistics cache
        if (app.getCacheSize() - app.statsCacheSize > 0) addApp(VisibleCacheItem(app))
    }
}
