/*
 * Holds usage details for one app, which a screen asks for with loadAppUsageInfo. The method
 * starts a viewModelScope coroutine, and loadEvaluatedApp fills an EvaluatedApp from
 * AppInfoService on the IO dispatcher. The result is then posted to evaluatedApp, and loading is
 * switched off. The isLoading flag stops a second request while one is still running.
 */
package com.avast.android.cleaner.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.appinfo.AppInfoService
import com.avast.android.cleaner.appinfo.EvaluatedApp
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class AppItemDetailViewModel(
    private val appInfoService: AppInfoService,
) : ViewModel() {
    /**
     * Starts as true, so observers show a loading state before the first result arrives.
     */
    private val loadingData = MutableLiveData<Boolean>(true)
    private val evaluatedAppData = MutableLiveData<EvaluatedApp?>()

    val evaluatedApp: LiveData<EvaluatedApp?>
        get() = evaluatedAppData

    val loading: LiveData<Boolean>
        get() = loadingData

    // Prevents starting another load while one is still running
    @kotlin.jvm.Volatile
    private var isLoading = false

    fun loadAppUsageInfo(packageName: String) {
        // A call made while a load is running is dropped, not queued, so a different package name
        // sent then is ignored.
        if (isLoading) return
        viewModelScope.launch {
            isLoading = true
            val info = loadEvaluatedApp(packageName)
            // This resumes on viewModelScope's main dispatcher after the IO work, which is where
            // LiveData.value may be assigned.
            evaluatedAppData.value = info
            loadingData.value = false
            isLoading = false
        }
    }

    private suspend fun loadEvaluatedApp(packageName: String): EvaluatedApp =
        withContext(Dispatchers.IO) {
            EvaluatedApp(packageName).apply {
                // Battery
                batteryUsagePercent = appInfoService.getBatteryUsagePercent(packageName)
                batteryUsage = appInfoService.getBatteryUsageRank(packageName)
                // Data
                dataUsageBytes = appInfoService.getDataUsageBytes(packageName)
                dataUsagePercent = appInfoService.getDataUsagePercent(packageName)
                dataUsage = appInfoService.getDataUsageRank(packageName)
                // Usage time
                usageTime24Hours = appInfoService.getUsageRank24Hours(packageName)
                usageTime7Days = appInfoService.getUsageRank7Days(packageName)
                usageTime4Weeks = appInfoService.getUsageRank4Weeks(packageName)
                // Last opened
                lastOpened = appInfoService.getLastUsedRank(packageName)
            }
        }
}
