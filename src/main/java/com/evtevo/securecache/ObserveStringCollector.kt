/*
 * Maps each emitted key to its value through getStringAsync, falling back to defaultValue, and
 * forwards the result downstream.
 */
package com.evtevo.securecache

import kotlinx.coroutines.flow.FlowCollector

class ObserveStringCollector<T>(
    private val collector: FlowCollector<String?>,
    private val preference: SecureSharedPreference,
    private val defaultValue: String?
) : FlowCollector<String> {

    override suspend fun emit(value: String) =
        collector.emit(preference.getStringAsync(value, defaultValue))
}
