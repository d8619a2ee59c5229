/*
 * Follows one cleaning queue for the progress screen: it starts the queue once, publishes its
 * states through LiveData and gives the flow type and the final result.
 */
package com.avast.android.cleanercore2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.MutableLiveData
import com.avast.android.cleanercore2.model.CleanerOperationState
import com.avast.android.cleanercore2.model.CleanerResult
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.annotations.Injected

@Inject
@Injected
class CleanerViewModel(private val cleaner: Cleaner) : ViewModel() {

    private val queueId = MutableLiveData<Int>()

    val operationState: LiveData<CleanerOperationState> = queueId.switchMap { cleaner.observe(it).asLiveData() }

    private val id: Int
        get() = queueId.value ?: throw IllegalStateException("No queue set")

    fun setQueueId(queueId: Int) {
        // Fails at once for an unknown id, before anything observes it.
        cleaner.getQueue(queueId)
        this.queueId.value = queueId
    }

    fun getQueue(): CleanerQueue = cleaner.getQueue(id)

    val flowType: Any?
        get() = queueId.value?.let { cleaner.getQueue(it).getPayload() }

    fun isQueueStarted(): Boolean = cleaner.getOperationState(id) != CleanerOperationState.NotExecuted

    fun startQueue() {
        cleaner.executeAsync(id)
    }

    val cleanerResult: CleanerResult
        get() = cleaner.getResult(id)
}
