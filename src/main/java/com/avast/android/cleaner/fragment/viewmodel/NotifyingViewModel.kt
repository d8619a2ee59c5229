/*
 * Publishes the apps that post notifications, the most notifying first, for the apps dashboard.
 * Excluded apps are left out.
 */
package com.avast.android.cleaner.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.avast.android.cleanercore.adviser.groups.NotificationAppsGroup
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class NotifyingViewModel(
    private val scanner: Scanner,
    override val scanUtils: ScanUtils
) : ContentDashboardViewModelBase() {

    private val apps = MutableLiveData<List<AppItem>>()

    val notifyingApps: LiveData<List<AppItem>>
        get() = apps

    init {
        scanAndRefresh()
    }

    override suspend fun performRefresh() {
        val items = scanner.getGroup(NotificationAppsGroup::class.java).items
        apps.postValue(
            items.filterIsInstance<AppItem>()
                .filter { isNotExcluded(it) }
                .sortedByDescending { it.dataItems.size }
        )
    }
}
