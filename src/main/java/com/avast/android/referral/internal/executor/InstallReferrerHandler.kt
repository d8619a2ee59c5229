/*
 * Turns one Install Referrer connection into a suspending call. getReferrerDetail starts the
 * connection, and the listener maps the service callback to an InstallReferrerState. The
 * connection is closed afterwards, or when the coroutine is cancelled. Connect and close share the
 * atomic connectionState counter, so a handler connects at most once and ends the connection at
 * most once. Successful and failed reads are also recorded in Settings.
 */
package com.avast.android.referral.internal.executor

import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.avast.android.referral.internal.data.InstallReferrerState
import com.avast.android.referral.internal.data.InstallReferrerThrowable
import com.avast.android.referral.internal.setting.Settings
import com.avast.android.referral.internal.utils.LH
import com.avast.android.referral.internal.utils.OpenForTesting
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

@OpenForTesting
internal class InstallReferrerHandler(
    private val referrerClient: InstallReferrerClient,
    private val settings: Settings
) {

    // 0 before connecting, 1 once connected; incremented on connect and on close
    val connectionState = AtomicInteger(0)

    suspend fun getReferrerDetail(): InstallReferrerState = awaitReferrerState { listener ->
        try {
            // Only a counter of 0 may connect; this call moves it to 1, so a later closeConnection
            // will end the connection.
            if (connectionState.getAndIncrement() != 0) {
                throw IllegalStateException("InstallReferrerClient connection is in invalid state")
            }
            referrerClient.startConnection(listener)
        } catch (e: Exception) {
            throw InstallReferrerThrowable(InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED)
        }
    }

    /**
     * Suspends until the listener resumes or cancels the continuation; cancelling the caller's
     * coroutine also closes the connection through invokeOnCancellation.
     */
    private suspend fun awaitReferrerState(function: (InstallReferrerStateListener) -> Unit): InstallReferrerState =
        suspendCancellableCoroutine { continuation: CancellableContinuation<InstallReferrerState> ->
            continuation.invokeOnCancellation {
                closeConnection()
            }
            try {
                function(createListener(continuation))
            } catch (e: InstallReferrerThrowable) {
                resume(continuation, InstallReferrerState.Error(e))
            }
        }

    private fun createListener(
        continuation: CancellableContinuation<InstallReferrerState>
    ) = object : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            LH.referral.debug("Referrer.onInstallReferrerSetupFinished")
            // When the client is not ready the callback cancels the continuation, which closes the
            // connection through invokeOnCancellation, and returns early.
            if (!referrerClient.isReady) {
                LH.referral.warn("ReferrerClient isn't ready or referrer info's already read, stopping...")
                continuation.cancel()
                return
            }

            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // Reading details can throw RemoteException; that becomes an error state
                    // carrying the exception's message.
                    val referrerDetail: ReferrerDetails = try {
                        referrerClient.installReferrer
                    } catch (e: RemoteException) {
                        resume(continuation, buildError(responseCode, e.message))
                        return
                    }
                    resume(
                        continuation,
                        InstallReferrerState.Detail(
                            referrerDetail.installReferrer,
                            referrerDetail.referrerClickTimestampSeconds,
                            referrerDetail.installBeginTimestampSeconds,
                        ).also {
                            // The loaded flag is saved to settings while the Detail value is
                            // built, before the continuation resumes.
                            settings.setInstallReferrerLoaded()
                        }
                    )
                }
                InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED,
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                    resume(continuation, buildError(responseCode))
                else -> {
                    LH.referral.error("Install Referrer Service error with response code: $responseCode.")
                    // Other codes, such as FEATURE_NOT_SUPPORTED, cancel the continuation, so the
                    // caller gets a CancellationException rather than an Error state.
                    continuation.cancel()
                }
            }
            closeConnection()
        }

        override fun onInstallReferrerServiceDisconnected() {
            LH.referral.debug("Referrer.onInstallReferrerServiceDisconnected")
            // A disconnect cancels the continuation, which runs invokeOnCancellation and thus
            // closeConnection.
            continuation.cancel()
        }
    }

    /**
     * Resuming only while active keeps a late callback from resuming a continuation that is
     * already cancelled or resumed, which would throw.
     */
    private fun resume(continuation: CancellableContinuation<InstallReferrerState>, value: InstallReferrerState) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(value))
        }
    }

    private fun buildError(
        @InstallReferrerThrowable.ReferrerResponse responseCode: Int,
        message: String? = null
    ): InstallReferrerState.Error {
        // Every error built here also marks the referrer load as failed in settings, before
        // logging.
        settings.setInstallReferrerLoadFailed()
        InstallReferrerThrowable(responseCode, message).let {
            LH.referral.error(it.message)
            return InstallReferrerState.Error(it)
        }
    }

    private fun closeConnection() {
        // Example: connecting moves the counter from 0 to 1. The first close reads 1, ends the
        // connection and leaves 2. A second close, as when cancel() runs invokeOnCancellation
        // before the close that follows, reads 2 and only logs.
        val state = connectionState.getAndIncrement()
        if (state == 1) {
            try {
                referrerClient.endConnection()
            } catch (exception: Exception) {
                LH.referral.error(exception, "Failed to close InstallReferrerClient connection")
            }
        } else {
            LH.referral.info("Unable close InstallReferrerClient connection, connection state is not valid: $state")
        }
    }
}
