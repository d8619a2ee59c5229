/*
 * Waits for deferred fragment results in coroutines launched on the injected scope, then hands
 * each outcome to a receiver, to a live data holder or to an error listener. Every path first
 * turns both a failed await and a failed Result into one caught Throwable. On failure it logs the
 * Throwable and reduces it to an integer error code. The two weak-reference paths also send that
 * code to the tracker, and they skip delivery with a warning once their referent has been
 * collected. Calls share no state beyond the scope and tracker, so each launch runs on its own.
 */
package com.avast.android.campaigns.internal.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.avast.android.campaigns.IMessagingFragmentErrorListener
import com.avast.android.campaigns.IMessagingFragmentReceiver
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.internal.trackErrorCode
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

internal class MessagingFragmentDispatcher(
    private val scope: CoroutineScope,
    private val tracker: Tracker<DomainEvent>
) {
    /**
     * Logs the warning only when the referent is gone; a live referent runs the callback and
     * nothing is logged.
     */
    private fun <T> WeakReference<T>.invokeIfAlive(
        garbageMsg: String,
        callback: T.() -> Unit
    ) {
        get()?.run(callback) ?: LH.campaignsLog.warn(garbageMsg)
    }

    /**
     * Any other Throwable, or null, maps to 0, so callers always get a code.
     */
    private fun Throwable?.errorCode() =
        (this as? IMessagingFragmentReceiver.ErrorCodeException)?.errorCode ?: 0

    fun awaitInAsyncForResult(
        deferred: Deferred<Result<Fragment>>,
        messagingKey: MessagingKey,
        callback: IMessagingFragmentReceiver
    ) {
        scope.launch {
            // getOrThrow makes a failed Result throw inside runCatching, so both failure kinds end
            // up in one place.
            val result = runCatching { deferred.await().getOrThrow() }
            // A failure thrown by the callback itself is reported like a failed deferred.
            val outcome = runCatching {
                result.onSuccess { callback.onReceived(messagingKey, it) }.exceptionOrNull()
            }
            // outcome holds either the callback's own exception or, as its value, the deferred's
            // failure; a successful delivery leaves both null.
            val error = outcome.exceptionOrNull() ?: outcome.getOrNull()
            error?.let {
                LH.campaignsLog.error(it, "Messaging fragment deferred failed.")
                // Wrapped so that an exception from onError does not escape the coroutine.
                runCatching { callback.onError(it.errorCode()) }
            }
        }
    }

    fun awaitInAsyncForResultLiveData(
        deferred: Deferred<Result<Fragment>>,
        errorListener: IMessagingFragmentErrorListener?,
        liveData: MutableLiveData<Fragment>
    ) {
        scope.launch {
            val result = runCatching { deferred.await().getOrThrow() }
            // Failures are logged and reported only when a listener was given; with null they pass
            // silently.
            errorListener?.let {
                result.exceptionOrNull()?.let { error ->
                    LH.campaignsLog.error(error, "Messaging fragment deferred failed.")
                    runCatching { it.onError(error.errorCode()) }
                }
            }

            result.onSuccess { liveData.postValue(it) }
        }
    }

    private fun awaitForResultWeak(
        deferred: Deferred<Result<Fragment>>,
        weakCallback: WeakReference<IMessagingFragmentReceiver>,
        messagingKey: MessagingKey
    ) {
        scope.launch {
            val result = runCatching { deferred.await().getOrThrow() }

            result.onSuccess {
                weakCallback.invokeIfAlive("IMessagingFragmentReceiver instance got garbage collected") {
                    onReceived(messagingKey, it)
                }
            }

            result.exceptionOrNull()?.let {
                LH.campaignsLog.error(it, "Messaging fragment deferred failed.")
                val errorCode = it.errorCode()
                // Tracking comes before the weak lookup, so the code is recorded even when the
                // receiver is already collected.
                trackErrorCode(messagingKey, tracker, errorCode)
                weakCallback.invokeIfAlive("IMessagingFragmentReceiver instance got garbage collected") {
                    onError(errorCode)
                }
            }
        }
    }

    private fun awaitForResultWeakLiveData(
        deferred: Deferred<Result<Fragment>>,
        liveData: MutableLiveData<Fragment>,
        messagingKey: MessagingKey,
        weakErrorListener: WeakReference<IMessagingFragmentErrorListener>
    ) {
        scope.launch {
            val result = runCatching { deferred.await().getOrThrow() }
            result.onSuccess { liveData.postValue(it) }

            result.exceptionOrNull()?.let {
                LH.campaignsLog.error(it, "Messaging fragment deferred failed.")
                val errorCode = it.errorCode()
                trackErrorCode(messagingKey, tracker, errorCode)

                weakErrorListener.invokeIfAlive("IMessagingFragmentErrorListener instance got garbage collected") {
                    onError(errorCode)
                }
            }
        }
    }
}
