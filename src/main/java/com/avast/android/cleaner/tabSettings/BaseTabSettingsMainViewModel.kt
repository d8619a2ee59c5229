/*
 * Holds a loading flag, which starts true so progress shows at once, and the tab list; subclasses
 * fill both in loadTabs, and both are exposed read-only as LiveData.
 */
package com.avast.android.cleaner.tabSettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseTabSettingsMainViewModel<T: ITab> : ViewModel() {

    protected val mutableIsLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean>
        get() = mutableIsLoading

    protected val mutableTabs = MutableLiveData<List<T>>()
    val tabs: LiveData<List<T>>
        get() = mutableTabs

    abstract fun loadTabs()
}
