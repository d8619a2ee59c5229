/*
 * Exposes one shared preference as a StateFlow. A change listener pushes getValue() into a
 * callbackFlow when the watched key changes, and stateIn shares the result within runningScope.
 */
package com.avast.android.cleaner.service.settings

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

fun <T> AppSettingsService.flowOf(
    runningScope: CoroutineScope,
    preferenceKey: String,
    getValue: () -> T
): StateFlow<T> = callbackFlow {
    val listener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(
            sharedPreferences: SharedPreferences?,
            key: String?
        ) {
            // Changes to other keys are ignored, and the value is re-read through getValue rather
            // than taken from the callback arguments.
            if (key == preferenceKey) {
                trySend(getValue())
            }
        }
    }
    registerOnChangeListener(listener)
    // Unregister the listener once the flow collection ends.
    awaitClose {
        unregisterOnChangeListener(listener)
        channel.close()
    }
}.stateIn(runningScope, SharingStarted.WhileSubscribed(), getValue())
