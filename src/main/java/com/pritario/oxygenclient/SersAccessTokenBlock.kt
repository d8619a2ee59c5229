/*
 * Shares a single SERS token request among concurrent callers through impl.sersTokenJob and
 * reports the outcome to the callback. An empty token or a cancellation becomes onFailure and any
 * other token becomes onSuccess; other errors are rethrown. The shared job reference is cleared on
 * every path, so the next call starts a fresh request.
 */
package com.pritario.oxygenclient

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Retrieves the SERS access token based on the client's initial registration of a Machine.
 */
internal class SersAccessTokenBlock(private val impl: OxygenClientImpl, private val sersCallBack: OxygenClient.SersCallBack) {

    /**
     * Reports the retrieved token, or a failure, to the callback.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun run(scope: CoroutineScope) {
        try {
            // Begin the async SERS token retrieval if it hasn't started.
            impl.sersTokenJob = impl.sersTokenJob ?: scope.async { impl.getSersAccessToken() }

            // A caller that finds a job already running awaits that same job instead of starting
            // another.
            val retrievedToken = impl.sersTokenJob!!.await()
            impl.sersTokenJob = null
            // getSersAccessToken returns an empty string on every failure path, so empty means
            // failure here.
            if (retrievedToken.isEmpty()) {
                sersCallBack.onFailure()
            } else {
                sersCallBack.onSuccess(retrievedToken)
            }
        } catch (cancellationException: CancellationException) {
            // Signal that we are not doing anything anymore
            sersCallBack.onFailure()
            LH.logger.errorLazy(cancellationException) { "Cancelling retrieval of SERS token" }

            // Clean up the current job
            impl.sersTokenJob = null
        } catch (throwable: Throwable) {
            // Clean up the current job
            impl.sersTokenJob = null
            // Rethrow to upper level handling
            throw throwable
        }
    }
}
