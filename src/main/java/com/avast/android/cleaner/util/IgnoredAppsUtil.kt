/*
 * Marks app items as ignored or no longer ignored, keeping three things in step: each item's
 * in-memory state flag, the ignored list persisted through ScannerFlagHelper, and the scanner's
 * IgnoredAppsGroup. Ignoring does all of its work on the IO dispatcher. Stopping changes the flags
 * and the group on the caller's thread and moves only the database writes to IO. Both paths reload
 * the helper from the database after writing, then call the optional listener on the main thread.
 */
package com.avast.android.cleaner.util

import android.content.Context
import android.widget.Toast
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.internal.ScannerFlagHelper
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.IgnoredAppsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SingleIn(AppScope::class)
class IgnoredAppsUtil @Inject constructor(
    private val context: Context,
    private val scanner: Scanner,
    private val scannerFlagHelper: ScannerFlagHelper,
) {

    fun ignoreItems(
        items: List<AppItem>,
        onFinishedListener: (() -> Unit)?,
    ) {

        // Items whose flag is locked are skipped entirely: they are not flagged, persisted,
        // grouped or counted.
        AppCoroutineScope.scope.launch(Dispatchers.IO) {
            // 2 is the "ignored" state flag
            items.filter { !it.isStateFlagLocked(2) }.also { filteredItems ->
                filteredItems.forEach {
                    it.setStateFlag(2, true)
                    scannerFlagHelper.addIgnoredItem(it)
                }

                // The reload runs once, after every item is added, so the helper's cached state
                // includes all of these writes.
                scannerFlagHelper.loadFromDatabase()

                scanner.getGroupByKClass(IgnoredAppsGroup::class).addItems(filteredItems)

                withContext(Dispatchers.Main) {
                    // The count covers only unlocked items; for example, selecting 5 items with 2
                    // locked shows the plural message for 3.
                    val size = filteredItems.size
                    Toast.makeText(
                        context,
                        context.resources.getQuantityString(
                            R.plurals.ignored_apps_toast,
                            size,
                            size,
                        ),
                        Toast.LENGTH_LONG,
                    ).show()
                    onFinishedListener?.invoke()
                }
            }
        }
    }

    fun stopIgnoring(
        items: List<AppItem>,
        onFinishedListener: (() -> Unit)?,
    ) {

        // This path has no locked-flag filter, so every passed item is cleared.
        items.forEach {
            it.setStateFlag(2, false)
        }

        scanner.getGroupByKClass(IgnoredAppsGroup::class).removeItems(items)

        AppCoroutineScope.scope.launch(Dispatchers.IO) {
            items.forEach {
                scannerFlagHelper.removeIgnoredItem(it)
            }

            scannerFlagHelper.loadFromDatabase()

            withContext(Dispatchers.Main) {
                onFinishedListener?.invoke()
            }
        }
    }
}
