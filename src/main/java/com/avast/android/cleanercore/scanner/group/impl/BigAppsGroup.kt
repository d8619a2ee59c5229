/*
 * Collects installed apps above a fixed size, plus, in debug builds, a fixed list of test
 * packages.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem
import eu.inmite.android.fw.utils.DebugUtil

/**
 * Note: method [onAppAdded] ignores uninstalled apps
 */
class BigAppsGroup : AbstractApplicationsGroup<AppItem>() {
    companion object {
        /**
         * 50 × 1000 × 1000 = 50,000,000 in app.size units; the check is strict, so an app of
         * exactly 50,000,000 is left out.
         */
        private const val BIG_APP_SIZE = 50L * 1000L * 1000L
    }

    override val groupName = "BigAppsGroup"

    override fun onAppAdded(app: AppItem) {
        // This branch skips both the size and the uninstalled checks, so the listed packages join
        // whatever their size.
        if (DebugUtil.isDebugLazy() && app.packageName in listOf(
                "com.example.emptytestapp",
                "com.example.emptytestapp2",
                "com.example.emptytestapp3",
                "com.avast.android.appfortests")
        ) {
            addApp(app)
        } else if (app !is UninstalledAppItem && app.size > BIG_APP_SIZE) {
            addApp(app)
        }
    }
}
