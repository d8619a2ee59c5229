/*
 * Builds the entries for the Quick Clean settings screen and reports which category toggles the
 * user changed. load fills items with work done on the IO dispatcher, then records a snapshot of
 * each supported category's visibility setting. trackConfigurationChanges later takes a fresh
 * snapshot and sends an on or off tracking event for each category whose value differs. The
 * snapshot is the only state the two calls share, so tracking does nothing unless load has
 * finished first.
 */
package com.avast.android.cleaner.quickClean.settingsScreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.quickClean.category.QuickCleanCategory
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.model.QuickCleanSection
import com.avast.android.cleaner.quickClean.settings.QuickCleanSettings
import com.avast.android.cleaner.quickClean.tracking.QuickCleanCategoryOffEvent
import com.avast.android.cleaner.quickClean.tracking.QuickCleanCategoryOnEvent
import com.avast.android.cleaner.quickClean.tracking.QuickCleanEvent
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
@Inject
class QuickCleanSettingsViewModel(
    private val categoryManager: QuickCleanCategoryManager,
    private val settings: QuickCleanSettings,
    private val trackingManager: TrackingManager,
) : ViewModel() {

    /**
     * Entries may be null: a section header that is left out stays in the list as a null element,
     * so observers must skip nulls.
     */
    private val itemsLiveData = MutableLiveData<List<QuickCleanSettingsItem?>>()

    /**
     * Visibility per category as it was when load finished; null until then.
     */
    private var configuration: Map<QuickCleanCategory, Boolean>? = null

    val items: LiveData<List<QuickCleanSettingsItem?>>
        get() = itemsLiveData

    fun load() {
        viewModelScope.launch {
            itemsLiveData.value = createItems()
            configuration = createConfigurationSnapshotForTracking()
        }
    }

    fun trackConfigurationChanges() {
        // Without a baseline from load there is nothing to compare against, so no events are sent.
        val initialConfiguration = configuration ?: return
        viewModelScope.launch {
            // A category missing from the baseline compares against null and so always counts as
            // changed; for example, true against null sends an on event.
            createConfigurationSnapshotForTracking().forEach { (category, isActive) ->
                if (isActive != initialConfiguration[category]) {
                    val newEvent: QuickCleanEvent = if (isActive) {
                        QuickCleanCategoryOnEvent(category.trackingName)
                    } else {
                        QuickCleanCategoryOffEvent(category.trackingName)
                    }
                    trackingManager.trackEvent(newEvent)
                }
            }
        }
    }

    private suspend fun createItems(): List<QuickCleanSettingsItem?> = withContext(Dispatchers.IO) {
        val supportedCategories = categoryManager.getSupportedCategories()
            .map { QuickCleanSettingsItem.Category(it) }

        // Categories split by the additional flag: unneeded files first, files to review second;
        // either group may be empty
        val (secondCategory, firstCategory) = supportedCategories.partition { it.category.isAdditional }

        // The result is description, header, first group, header, second group; for example,
        // groups of 3 and 2 give 1 + 1 + 3 + 1 + 2 = 8 entries.
        listOf(
            QuickCleanSettingsItem.Description(R.string.qc_menu_item_settings_desc),
            firstCategory.takeIf { it.isNotEmpty() }?.let {
                QuickCleanSettingsItem.Section(QuickCleanSection.UNNEEDED_FILES)
            },
        ) + firstCategory + listOf(
            secondCategory.takeIf { it.isNotEmpty() }?.let {
                QuickCleanSettingsItem.Section(QuickCleanSection.FILES_TO_REVIEW)
            },
        ) + secondCategory
    }

    /**
     * Reads each setting with get() one at a time, and the map keeps the order in which the
     * manager returns the categories.
     */
    private suspend fun createConfigurationSnapshotForTracking(): Map<QuickCleanCategory, Boolean> {
        val snapshot = mutableMapOf<QuickCleanCategory, Boolean>()
        categoryManager.getSupportedCategories().forEach { category ->
            snapshot[category] = settings.getCategoryVisibility(category).get()
        }
        return snapshot
    }
}
