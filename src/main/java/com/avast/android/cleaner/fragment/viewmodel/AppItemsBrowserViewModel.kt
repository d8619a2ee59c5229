/*
 * Resolves the apps of an app detail browser (given by package name) to their scanned AppItems,
 * in the given order; packages no longer installed are left out.
 */
package com.avast.android.cleaner.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.AllApplications
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class AppItemsBrowserViewModel(
    private val scanner: Scanner,
    private val scanUtils: ScanUtils,
) : ViewModel() {

    private val apps = MutableLiveData<List<AppItem>>()

    val appItems: LiveData<List<AppItem>>
        get() = apps

    fun loadApps(packageNames: List<String>) {
        viewModelScope.launch(Dispatchers.Default) {
            ScanUtils.waitForFinish(scanUtils.scanApps())
            val installed = scanner.getGroup(AllApplications::class.java).items
                .filterIsInstance<AppItem>()
                .associateBy { it.packageName }
            apps.postValue(packageNames.mapNotNull { installed[it] })
        }
    }
}
