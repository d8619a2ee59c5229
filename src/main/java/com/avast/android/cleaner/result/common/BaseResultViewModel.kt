/*
 * Base class for result-screen view models. A subclass calls loadResult with a cleaner queue id,
 * and the base fetches the cleaning result, caches it and hands it to the subclass's saveResult.
 * Failures reach observers through liveData as one-off error events.
 */
package com.avast.android.cleaner.result.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.result.config.ResultModuleConfig
import com.avast.android.cleaner.util.SingleEventLiveData
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.model.CleanerResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseResultViewModel : ViewModel() {

    protected abstract val moduleConfig: ResultModuleConfig
    protected abstract val cleaner: Cleaner

    private val eventLiveData by lazy { createEventLiveData() }

    /**
     * Holds the result after the first successful load. Later loadResult calls reuse it and ignore
     * the queue id they are given.
     */
    private var result: CleanerResult? = null

    private fun createEventLiveData() = SingleEventLiveData<Throwable>()

    val liveData: LiveData<Throwable> get() = eventLiveData

    abstract suspend fun saveResult(result: CleanerResult)

    protected fun loadResult(cleanerQueueId: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            result?.let {
                saveResult(it)
                return@launch
            }
            try {
                // The custom result from moduleConfig is fetched on the IO dispatcher. If it is
                // null, the result falls back to cleaner.getResult. A throwable from either call,
                // or from saveResult, is posted as an error event instead of being rethrown.
                val result = withContext(Dispatchers.IO) {
                    moduleConfig.provideCustomCleaningResult(cleanerQueueId)
                } ?: cleaner.getResult(cleanerQueueId)
                this@BaseResultViewModel.result = result
                saveResult(result)
            } catch (throwable: Throwable) {
                eventLiveData.postValue(throwable)
            }
        }
    }

}
