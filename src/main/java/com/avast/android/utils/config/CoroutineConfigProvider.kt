/*
 * Base for providers that turn an incoming config of type T into a prepared config of type S.
 * updateConfig switches to the provider's own scope, skips any config that validateConfig rejects,
 * then prepares, stores and emits the result on a shared flow. The default scope takes its
 * coroutine name from getName on first access.
 */
package com.avast.android.utils.config

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class CoroutineConfigProvider<T, S> {

    protected open val coroutineScope: CoroutineScope by lazy<CoroutineScope> {
        CoroutineScope(SupervisorJob() + CoroutineName(getName()))
    }

    private var name: String = javaClass.name
    private var config: S? = null
    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the value, and
     * a value emitted with no subscribers is not kept for later collectors.
     */
    private val configFlow = MutableSharedFlow<S?>()

    protected open fun getName() = name

    protected open suspend fun validateConfig(newConfig: T): Boolean {
        return true
    }

    suspend fun updateConfig(newConfig: T) {
        // Running in the scope's context ties validation, preparation and emission to its
        // SupervisorJob, so cancelling that scope cancels an update still in progress.
        withContext(coroutineScope.coroutineContext) {
            if (!validateConfig(newConfig))
                return@withContext
            val preparedConfig = prepareConfig(newConfig)
            config = preparedConfig
            configFlow.emit(preparedConfig)
        }
    }

    protected abstract suspend fun prepareConfig(newConfig: T): S

}
