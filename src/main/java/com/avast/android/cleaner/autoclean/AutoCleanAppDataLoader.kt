/*
 * Runs a full scan and, once it completes, builds two lists of auto-clean app categories for the
 * settings screen. It reads the app-data group and the installed-applications group from the
 * scanner, including disabled groups. It then keys installed apps by package name and lets
 * AutoCleanSettingsUtil derive the allowed categories and the merged category list. The callback
 * receives both lists on the main thread. One instance exists per app scope.
 */
package com.avast.android.cleaner.autoclean

import com.avast.android.cleaner.autoclean.settings.AutoCleanAppCategoryItem
import com.avast.android.cleaner.autoclean.settings.AutoCleanSettingsUtil
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.UsefulCacheItem
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.group.impl.AppDataGroup
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore.scanner.util.ScanUtils.Companion.onDone
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SingleIn(AppScope::class)
@Inject
class AutoCleanAppDataLoader(
    private val scanner: Scanner,
    private val autoCleanSettingsUtil: AutoCleanSettingsUtil,
    private val scanUtils: ScanUtils
) {

    suspend fun load(
        onComplete: suspend (List<AutoCleanAppCategoryItem>, List<AutoCleanAppCategoryItem>) -> Unit
    ) {
        onDone(scanUtils.fullScan()) {
            // Copying the items into a list fixes the group's contents at this moment.
            val remoteAppCategoriesCache = scanner.getGroupIncludingDisabled(AppDataGroup::class.java).items.filterIsInstance<UsefulCacheItem>()
            val installedPackages = scanner.getGroupIncludingDisabled(AllApplications::class.java)
                .items.filterIsInstance<AppItem>().associateBy { it.packageName }
            val enabledApps = autoCleanSettingsUtil.getAllowedAppCategories(installedPackages)
            val items = autoCleanSettingsUtil.mergeAppCategories(remoteAppCategoriesCache, installedPackages)
            // The callback runs on the main thread, so it can update the UI directly.
            withContext(Dispatchers.Main) {
                onComplete(enabledApps, items)
            }
        }
    }
}
