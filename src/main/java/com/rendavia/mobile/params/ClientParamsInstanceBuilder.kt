/*
 * Holds one process-wide ClientParamsProvider in an atomic reference, creating and initializing it
 * only on the first request.
 */
package com.rendavia.mobile.params

import kotlinx.atomicfu.atomic

object ClientParamsInstanceBuilder {
    private val instanceRef = atomic<ClientParamsProvider?>(null)

    fun getProvider(initParams: InitParameters): ClientParamsProvider {
        instanceRef.value?.let { return it }

        val newProvider = ClientParamsProvider().apply {
            initialize(initParams)
        }

        // When calls race, each may build a provider, but only the first one stored is returned.
        return if (instanceRef.compareAndSet(null, newProvider)) {
            newProvider
        } else {
            instanceRef.value!!
        }
    }
}
