/*
 * Subclasses turn the tab given to setTab into a list of ITab items and post it to selectedTab for
 * the tab fragment's adapter.
 */
package com.avast.android.cleaner.tabSettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseTabSettingsTabViewModel<T: ITab> : ViewModel() {

    protected val mutableSelectedTab = MutableLiveData<List<ITab>>()
    val selectedTab: LiveData<List<ITab>>
        get() = mutableSelectedTab

    abstract fun setTab(tab: ITab)
}
