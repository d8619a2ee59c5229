/*
 * Keeps one filter configuration for apps and one for files, and exposes whichever is selected as
 * LiveData kept in the SavedStateHandle. The select methods swap the exposed instance, and
 * setAscending edits it in place. saveState must be called to write both configurations back to
 * the handle.
 */
package com.avast.android.cleaner.dashboard.personalhome.filterConfig

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceAppType
import com.avast.android.cleaner.listAndGrid.filter.FilterSourceFilesType

class PersonalFilterConfigViewModel(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Falls back to all apps when no apps config was saved.
     */
    private var appsFilterConfig =
        savedStateHandle.get<FilterConfig>(STATE_APPS_FILTER_CONFIG)
            ?: FilterConfig(FilterSourceAppType.ALL)

    private var filesFilterConfig =
        savedStateHandle.get<FilterConfig>(STATE_FILES_FILTER_CONFIG)
            ?: FilterConfig(null, FilterSourceFilesType.ALL)

    /**
     * The second argument is used only when the handle holds no selection yet, so a fresh model
     * starts on the apps config.
     */
    private val selectedFilterConfig = savedStateHandle.getLiveData(STATE_SELECTED_FILTER_CONFIG, appsFilterConfig)

    fun getSelectedFilterConfig(): LiveData<FilterConfig> = selectedFilterConfig

    fun saveState() {
        savedStateHandle[STATE_APPS_FILTER_CONFIG] = appsFilterConfig
        savedStateHandle[STATE_FILES_FILTER_CONFIG] = filesFilterConfig
    }

    /**
     * Changes the selected instance without reassigning value, so observers get no new emission;
     * does nothing while the value is null.
     */
    fun setAscending(ascending: Boolean) {
        selectedFilterConfig.value?.ascending = ascending
    }

    fun selectAppsConfig() {
        selectedFilterConfig.value = appsFilterConfig
    }

    fun selectFilesConfig() {
        selectedFilterConfig.value = filesFilterConfig
    }

    companion object {
        private const val STATE_APPS_FILTER_CONFIG = "state_apps_filter_config"
        private const val STATE_FILES_FILTER_CONFIG = "state_files_filter_config"
        private const val STATE_SELECTED_FILTER_CONFIG = "state_selected_filter_config"
    }
}
