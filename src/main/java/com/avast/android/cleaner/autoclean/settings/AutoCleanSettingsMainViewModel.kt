/*
 * Supplies the auto-clean settings tabs: loadTabs starts a coroutine that waits for the app-data
 * loader's callback, then passes the category list to mutableTabs, without APP_DATA when the
 * loader returned no entries, and afterwards passes false to mutableIsLoading.
 */
package com.avast.android.cleaner.autoclean.settings

import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.autoclean.AutoCleanAppDataLoader
import com.avast.android.cleaner.autoclean.AutoCleanCategory
import com.avast.android.cleaner.tabSettings.BaseTabSettingsMainViewModel
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class AutoCleanSettingsMainViewModel
    constructor(
        private val appDataLoader: AutoCleanAppDataLoader,
    ) : BaseTabSettingsMainViewModel<AutoCleanCategory>() {
        override fun loadTabs() {
            viewModelScope.launch {
                appDataLoader.load { _, list ->
                    mutableTabs.value = filterCategories(list.isNotEmpty())
                    mutableIsLoading.value = false
                }
            }
        }

        private fun filterCategories(hasAppData: Boolean): List<AutoCleanCategory> {
            val categories = AutoCleanCategory.entries.toList()
            // For example, an empty loader list yields every entry except APP_DATA, in declaration
            // order.
            return if (hasAppData) categories else categories - AutoCleanCategory.APP_DATA
        }
    }
