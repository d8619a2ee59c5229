/*
 * One-shot events from a view model to Compose: a trigger is handled once by the screen that
 * collects it and is then consumed, so a recomposition or a configuration change does not repeat it.
 */
package com.avast.android.cleaner.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow

/** The state of a one-shot event: consumed, or triggered with its content. */
sealed interface StateEventWithContent<out T> {
    data object Consumed : StateEventWithContent<Nothing>

    data class Triggered<T>(val content: T) : StateEventWithContent<T>
}

interface OneTimeDataEvent<T> {
    @Composable
    fun collect(): StateEventWithContent<T?>

    fun consume()
}

interface OneTimeEvent {
    /** True while a trigger waits to be handled. */
    @Composable
    fun collect(): Boolean

    fun consume()
}

class MutableOneTimeEvent : OneTimeEvent {
    private val triggered = MutableStateFlow(false)

    @Composable
    override fun collect(): Boolean = triggered.collectAsStateWithLifecycle().value

    override fun consume() {
        triggered.value = false
    }

    fun trigger() {
        triggered.value = true
    }
}

/** Runs the action once for each trigger of the event, then consumes it. */
@Composable
fun handleOneTimeEvent(event: OneTimeEvent, action: suspend () -> Unit) {
    val triggered = event.collect()
    val currentAction = rememberUpdatedState(action)
    LaunchedEffect(triggered) {
        if (triggered) {
            event.consume()
            currentAction.value()
        }
    }
}

/** Runs the action once with the content of each trigger of the event, then consumes it. */
@Composable
fun <T> handleOneTimeEvent(event: OneTimeDataEvent<T>, action: suspend (T) -> Unit) {
    val state = event.collect()
    val currentAction = rememberUpdatedState(action)
    LaunchedEffect(state) {
        if (state is StateEventWithContent.Triggered) {
            event.consume()
            @Suppress("UNCHECKED_CAST")
            currentAction.value(state.content as T)
        }
    }
}

@Composable
fun OneTimeEvent.observeOneTimeEvent(action: suspend () -> Unit) = handleOneTimeEvent(this, action)

@Composable
fun <T> OneTimeDataEvent<T>.observeOneTimeEvent(action: suspend (T) -> Unit) = handleOneTimeEvent(this, action)

@Composable
fun OneTimeEvent.collectOneTimeEvent(action: suspend () -> Unit) = handleOneTimeEvent(this, action)

@Composable
fun <T> OneTimeDataEvent<T>.collectOneTimeEvent(action: suspend (T) -> Unit) = handleOneTimeEvent(this, action)
