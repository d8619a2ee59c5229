/*
 * Keeps uninstalled apps as residual-folder items. In post-evaluation it refreshes each one's data
 * directories and drops those left with zero size.
 */
package com.avast.android.cleanercore.scanner.group.impl.junk

import com.avast.android.cleanercore.scanner.PostEvaluationProgressCallback
import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem

class ResidualFoldersGroup : AbstractApplicationsGroup<UninstalledAppItem>() {
    override val groupName = "ResidualFoldersGroup"

    override fun onAppAdded(app: AppItem) {
        if (app is UninstalledAppItem) {
            addApp(app)
        }
    }

    override fun onPostEvaluate(progressCallback: PostEvaluationProgressCallback) {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            (item as AppItem).refreshDataDirectories()
            // The refresh comes first so that the zero-size check uses current directory data; an
            // item with any bytes left stays.
            if (item.size == 0L) removeItem(item)
        }
    }
}
