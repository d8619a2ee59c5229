/*
 * Summarizes scanned apps for a dashboard segment and publishes the result as AppStorageInfo
 * through storageInfo. Construction calls scanAndRefresh from the base class. performRefresh
 * reads the scanner's app groups, counts preinstalled and user-installed apps, and works out their
 * share of device storage.
 */
package com.avast.android.cleaner.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.avast.android.cleaner.appinfo.AppStorageInfo
import com.avast.android.cleaner.storage.util.DeviceStorageManager
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.group.impl.ApplicationsInstalledByUserGroup
import com.avast.android.cleanercore.scanner.group.impl.PreinstalledAppsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class AppsTopSegmentViewModel(
    private val scanner: Scanner,
    private val deviceStorageManager: DeviceStorageManager,
    override val scanUtils: ScanUtils
) : ContentDashboardViewModelBase() {

    private val storageInfoData = MutableLiveData<AppStorageInfo?>()

    /**
     * The storageInfoData field is declared above this block, so it already exists when the
     * refresh starts.
     */
    init {
        scanAndRefresh()
    }

    val storageInfo: LiveData<AppStorageInfo?>
        get() = storageInfoData

    override suspend fun performRefresh() {
        val appsGroup = scanner.getGroup(AllApplications::class.java)
        val systemApps =
            scanner.getGroup(PreinstalledAppsGroup::class.java).getItemsExcluding(2)
        val installed = scanner
            .getGroup(ApplicationsInstalledByUserGroup::class.java)
            .getItemsExcluding(2)

        var installedAppsCount = 0
        var systemAppsCount = 0
        for (appItem in appsGroup.getItemsExcluding(2) as Set<AppItem>) {
            // An app found in both groups counts only as a system app, and an app in neither group
            // is not counted.
            when {
                systemApps.contains(appItem) -> systemAppsCount++
                installed.contains(appItem) -> installedAppsCount++
            }
        }
        val totalAppsSize = appsGroup.getSizeExcluding(2)
        // The share is rounded to the nearest whole percent, for example 12 GB of 64 GB gives
        // 18.75 + 0.5 = 19.25, which becomes 19.
        val percentOfTotalSpace = (100F * totalAppsSize
                / deviceStorageManager.getStorageTotalSpace() + 0.5F).toInt()

        storageInfoData.postValue(
            AppStorageInfo(
                installedAppsCount,
                systemAppsCount,
                percentOfTotalSpace,
                totalAppsSize
            )
        )
    }
}
