/*
 * Runs only the last of a burst of requests: each request replaces the pending one, and a request
 * runs on the executor once no newer one came for the timeout. Requests still queued when the
 * scope ends are reported through onUndelivered.
 */
package com.avast.android.campaigns.internal.util

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class)
internal class Debouncer(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    private val executor: Executor,
    timeoutMillis: Long,
    private val onUndelivered: () -> Unit,
) {
    private val requests = Channel<() -> Unit>(Channel.UNLIMITED, onUndeliveredElement = { onUndelivered() })

    init {
        scope.launch(dispatcher) {
            requests.receiveAsFlow().debounce(timeoutMillis).collect { executor.execute(it) }
        }.invokeOnCompletion { requests.cancel() }
    }

    fun debounce(block: () -> Unit) {
        if (requests.trySend(block).isFailure) onUndelivered()
    }
}
