/*
 * Supplies the apps card for data advice. It ranks the advice's apps by stored cache size, largest
 * first, and shows that size as each row's description. The due and hide decisions come from the
 * inherited premium and two-day check.
 */
package com.avast.android.cleaner.adviser.providers

import com.avast.android.cleaner.adviser.cards.AppsListCard
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.adviser.advices.AbstractAppsAdvice
import com.avast.android.cleanercore.scanner.model.AppItem

abstract class DataAnalyzerAppsProvider(
    advice: AbstractAppsAdvice,
    appItemComparator: Comparator<AppItem>,
    limit: Int,
) :
    UsageAppsProvider(advice, appItemComparator, limit) {
    companion object {

        private fun compareByDataDesc(app1: AppItem, app2: AppItem): Int {
            return app2.storedCacheSize.compareTo(app1.storedCacheSize)
        }

        public val comparator: Comparator<AppItem> = Comparator<AppItem> { app1, app2 ->
            compareByDataDesc(app1, app2)
        }
    }

    /**
     * storedCacheSize drives both the sort and the description, so the figures shown follow the
     * row order. Rows are badged and flag packages that are not installed.
     */
    override fun toApp(item: AppItem): AppsListCard.App {
        return AppsListCard.App(
            packageName = item.packageName,
            name = item.name,
            icon = loadAppIcon(item),
            description = ConvertUtils.formatSize(item.storedCacheSize),
            appItem = item,
            isNotInstalledApp = !devicePackageManager.isPackageInstalled(item.packageName),
            isBadged = true
        )
    }

    override fun isAdviceDue(): Boolean {
        return checkAdviceDue()
    }
}
