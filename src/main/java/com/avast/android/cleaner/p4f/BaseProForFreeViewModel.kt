/*
 * Holds a list of pro-for-free choice items and a loading flag, both exposed as read-only
 * LiveData. load() picks a ProForFreeState from recent-check status and network availability. It
 * asks the subclass for choices in that state, then publishes them on the main thread and clears
 * the loading flag. onProForFreeStateChanged later rewrites the published items with a new state,
 * and subclasses post one-off events through a lazily created SingleEventLiveData.
 */
package com.avast.android.cleaner.p4f

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.util.NetworkUtil
import com.avast.android.cleaner.util.ProForFreeUtil
import com.avast.android.cleaner.util.SingleEventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseProForFreeViewModel<C : ProForFreeChoice> : ViewModel() {

    abstract val proForFreeUtil: ProForFreeUtil

    abstract val networkUtil: NetworkUtil

    /**
     * Starts as true so observers show loading until the first load() publishes choices.
     */
    private val _loadingData = MutableLiveData(true)
    val loadingData = _loadingData as LiveData<Boolean>

    private val _choicesData = MutableLiveData<List<ProForFreeChoiceItem<*>>>()
    val choicesData = _choicesData as LiveData<List<ProForFreeChoiceItem<*>>>

    private val events = lazy { createEvent() }
    protected val event
        get() = events.value

    private fun createEvent() = SingleEventLiveData<Any>()

    /**
     * Reads event, so the first getEvents() call also creates the event holder that subclasses
     * post to.
     */
    private val eventsLiveData = lazy<LiveData<Any>> { event }

    private val lock = Any()

    /**
     * Order matters: a recent check wins over network status, so with a recent check and no
     * network the state is still CLEANING_CREDIT.
     */
    private fun computeState(): ProForFreeState = when {
        proForFreeUtil.isCheckedRecently() -> ProForFreeState.CLEANING_CREDIT
        networkUtil.isNetworkAvailable() -> ProForFreeState.WATCH_VIDEO_AD
        else -> ProForFreeState.VIDEO_AD_UNAVAILABLE
    }

    protected abstract suspend fun loadChoices(state: ProForFreeState): List<ProForFreeChoiceItem<C>>

    fun load() {
        viewModelScope.launch {
            val state = computeState()
            val choices = loadChoices(state)
            withContext(Dispatchers.Main) {
                synchronized(lock) {
                    _choicesData.value = choices
                    _loadingData.value = false
                }
            }
        }
    }

    fun getEvents(): LiveData<Any> = eventsLiveData.value

    /**
     * Does nothing if load() has not published a list yet; otherwise every item is copied with the
     * new state, keeping its choice, count, size and click callback.
     */
    fun onProForFreeStateChanged(proForFreeState: ProForFreeState) {
        viewModelScope.launch(Dispatchers.Main) {
            synchronized(lock) {
                _choicesData.value?.let { choices ->
                    _choicesData.value = choices.map { choice -> choice.withState(proForFreeState) }
                }
            }
        }
    }
}
