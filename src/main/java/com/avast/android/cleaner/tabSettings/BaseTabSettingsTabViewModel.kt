/*
 * Subclasses turn the tab given to setTab into a list of settings rows (loadItems) and post it to
 * selectedTab for the tab fragment's adapter.
 */
package com.avast.android.cleaner.tabSettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseTabSettingsTabViewModel<T: ITab> : ViewModel() {

    protected val mutableSelectedTab = MutableLiveData<List<TabSettingsItem>>()
    val selectedTab: LiveData<List<TabSettingsItem>>
        get() = mutableSelectedTab

    @Suppress("UNCHECKED_CAST")
    fun setTab(tab: ITab) = loadItems(tab as T)

    abstract fun loadItems(tab: T)
}
