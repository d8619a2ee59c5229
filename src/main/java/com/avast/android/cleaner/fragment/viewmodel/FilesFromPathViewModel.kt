/*
 * Lists and opens files found under the directory paths passed in the "PATH" argument.
 * refreshDataImpl runs DirectoryFilesScan with the current filter on viewModelScope and hands the
 * result to the inherited onDataRefreshFinished. openItem passes the same paths to IntentHelper.
 * Failures from missing handler apps or security checks become a toast and a log entry instead of
 * a crash.
 */
package com.avast.android.cleaner.fragment.viewmodel

import android.app.Activity
import android.content.ActivityNotFoundException
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainResultsManager
import com.avast.android.cleaner.ktextensions.openCategoryItem
import com.avast.android.cleaner.listAndGrid.viewmodels.MediaAndFilesListViewModel
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.storage.util.StorageUtils
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.DirectoryFilesScan
import com.avast.android.cleaner.util.IntentHelper
import com.avast.android.cleanercore.adviser.AdviserManager
import com.avast.android.cleanercore.cloud.service.CloudItemQueue
import com.avast.android.cleanercore.scanner.model.CategoryItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore2.Cleaner
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class FilesFromPathViewModel(
    adviserManager: AdviserManager,
    cleaner: Cleaner,
    settings: AppSettingsService,
    storageUtils: StorageUtils,
    batteryDrainResultsManager: BatteryDrainResultsManager,
    scanUtils: ScanUtils,
    cloudItemQueue: CloudItemQueue,
    navigator: Navigator
) : MediaAndFilesListViewModel(
    adviserManager,
    cleaner,
    settings,
    storageUtils,
    batteryDrainResultsManager,
    scanUtils,
    navigator,
    cloudItemQueue
) {

    /**
     * Resolved on first use, so the arguments must already hold PATH before openItem or a refresh
     * runs. A missing array or an empty one throws IllegalArgumentException.
     */
    private val paths: Array<String> by lazy {
        val stringArray = getArguments().getStringArray("PATH")
            ?: throw IllegalArgumentException("Missing PATH argument in intent.")
        if (stringArray.isEmpty()) {
            throw IllegalArgumentException("Supplied PATH argument is empty.")
        }
        stringArray
    }

    /**
     * While a scan is running, further refresh calls are dropped rather than queued. Volatile
     * makes the flag written inside the coroutine visible to callers on other threads.
     */
    @Volatile
    private var refreshing = false

    override fun openItem(activity: Activity, item: CategoryItem, view: View?) {
        try {
            // Passing paths lets the opened item be shown within the same set of directories.
            IntentHelper.forActivity(activity)
                .openCategoryItem(
                    activity, item, filter, view,
                    paths
                )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, activity.getString(R.string.error_no_app_to_handle), Toast.LENGTH_SHORT).show()
            DebugLog.error("FilesFromPathViewModel.openItem() failed", e)
        } catch (e: SecurityException) {
            Toast.makeText(activity, activity.getString(R.string.error_security), Toast.LENGTH_SHORT).show()
            DebugLog.error("FilesFromPathViewModel.openItem() failed", e)
        }
    }

    override fun refreshDataImpl(refreshStartTime: Long) {
        if (!refreshing) {
            viewModelScope.launch {
                // The flag is set inside the coroutine and cleared only after
                // onDataRefreshFinished returns.
                refreshing = true
                val scan = DirectoryFilesScan(paths, filter)
                val data = scan.scanFiles()
                onDataRefreshFinished(data, refreshStartTime)
                refreshing = false
            }
        }
    }
}
