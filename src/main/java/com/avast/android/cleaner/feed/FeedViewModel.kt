/*
 * Loads feeds through FeedUtils on viewModelScope and publishes the outcome as LiveData: adapter
 * results become AdapterState.Attached, view-list results become a list, and failures go to an
 * internal error holder. Callers observe adapterState and viewList, and call resetAdapterState or
 * clearViewList to drop shown content while still recording that something was loaded before.
 */
package com.avast.android.cleaner.feed

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.feed.util.Result
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * ViewModel for managing feed data and state.
 * Handles loading feed adapters and view lists, as well as managing their lifecycle.
 * 
 * @param feedUtils Utility class for feed operations (loading, etc.)
 */
@Inject
@Injected
class FeedViewModel(
    private val feedUtils: FeedUtils,
) : ViewModel() {

    /**
     * Both loaders write failures here, so a later error overwrites an earlier one.
     */
    private val errorLiveData = MutableLiveData<Any>()
    /**
     * Starts as Empty so observers can tell a never-loaded state apart from Detached after a
     * reset.
     */
    private val adapterStateLiveData = MutableLiveData<AdapterState>(AdapterState.Empty)
    /**
     * Null means no list has been loaded yet, while an empty list means one was loaded and then
     * cleared.
     */
    private val viewListLiveData = MutableLiveData<List<Any>?>()
    
    /**
     * LiveData for the current adapter state.
     */
    val adapterState: LiveData<AdapterState> get() = adapterStateLiveData
    
    /**
     * LiveData for the current view list.
     */
    val viewList: LiveData<List<Any>?> get() = viewListLiveData
    
    /**
     * Sets the adapter state to AdapterState.Detached unless it is still AdapterState.Empty.
     */
    fun resetAdapterState() {
        // Guarding on Empty means Detached is only reached from Attached or Detached.
        if (adapterStateLiveData.value != AdapterState.Empty) {
            adapterStateLiveData.value = AdapterState.Detached
        }
    }
    
    /**
     * Clears the current view list by setting it to an empty list, if one was set.
     */
    fun clearViewList() {
        // The null check keeps the not-yet-loaded state distinct from a cleared one.
        if (viewListLiveData.value != null) {
            viewListLiveData.value = emptyList()
        }
    }
    
    /**
     * Loads an adapter feed by its name.
     * 
     * @param activity The activity context for loading the feed
     * @param feedName The name of the feed to load
     * @param loadFromAsset Whether to load from assets or not (default false)
     */
    fun loadAdapter(
        activity: Activity,
        feedName: String,
        loadFromAsset: Boolean = false,
    ) {
        // The coroutine is cancelled with the ViewModel and runs on the main dispatcher, so
        // assigning LiveData value directly is allowed.
        viewModelScope.launch {
            val result = feedUtils.loadAdapter(activity, feedName, loadFromAsset = loadFromAsset)

            // Each success replaces the previous state, and overlapping loads apply in completion
            // order, so the last to finish wins.
            when(result) {
                is Result.Success -> adapterStateLiveData.value = AdapterState.Attached(result.value.adapter, feedName)
                is Result.Failure -> errorLiveData.value = result.error
            }
        }
    }
    
    /**
     * Loads a view list feed by its name.
     * 
     * @param activity The activity context for loading the feed
     * @param feedName The name of the feed to load
     * @param loadFromAsset Whether to load from assets or not (default false)
     */
    fun loadViewList(
        activity: Activity,
        feedName: String,
        loadFromAsset: Boolean = false,
    ) {
        viewModelScope.launch {
            val result = feedUtils.loadViewList(activity, feedName, loadFromAsset = loadFromAsset)

            when(result) {
                is Result.Success -> viewListLiveData.value = result.value.list
                is Result.Failure -> errorLiveData.value = result.error
            }
        }
    }
}
