/*
 * Holds a one-shot event in a StateFlow. trigger publishes data, Compose collectors read it in a
 * lifecycle-aware way, and consume resets it to Consumed so it is not handled again.
 */
package com.avast.android.cleaner.util

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MutableOneTimeDataEvent<T : Any?> : OneTimeDataEvent<T> {

    /**
     * Starts as Consumed so a fresh collector sees no event.
     */
    private val _state = MutableStateFlow<StateEventWithContent<T>>(StateEventWithContent.Consumed)
    private val state = _state.asStateFlow()

    @Composable
    override fun collect(): StateEventWithContent<T?> {
        return state.collectAsStateWithLifecycle().value
    }

    override fun consume() {
        _state.value = StateEventWithContent.Consumed
    }

    fun trigger(data: T) {
        _state.value = StateEventWithContent.Triggered(data)
    }
}
