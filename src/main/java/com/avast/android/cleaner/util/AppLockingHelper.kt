/*
 * Temporarily turns off another installed app's app-lock feature by binding to its exported
 * service and exchanging Messenger messages, then turns it back on later. disableAppLocking picks
 * the first installed package of the configured group and the first intent action it resolves. It
 * binds on the main thread and waits on a pre-locked mutex until the connection callback releases
 * it, then sends unlock requests whose replies arrive on a main-looper Handler and resume a stored
 * continuation. The last reply is kept in serviceState and decides whether to retry, start a
 * background repeat job, or skip enableAppLocking. enableAppLocking sends a lock request, unbinds
 * and cancels the repeat job, so it is meant to follow a disable on the same instance.
 */
package com.avast.android.cleaner.util

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.di.entryPoints.getAppInfo
import com.avast.android.utils.android.PackageUtils
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

/**
 * One instance holds the state of one connection, so disable and enable calls pair up on the same
 * instance; lockingPackages is fixed here and selects which package names and actions are tried.
 */
class AppLockingHelper(
    private val appContext: Context,
    private val lockingPackages: AppLockingPackages
) {
    // TemporaryDisableAppLockService communication-specific stuff
    private var serviceMessenger: Messenger? = null
    /**
     * Handed to the service as replyTo on every request; a new one is created on each connection.
     */
    private var replyMessenger: Messenger? = null
    /**
     * Set by sendUnlockRequest and cleared by the reply handler after any incoming message, so
     * only one request awaits a reply at a time; a newer request overwrites the older
     * continuation.
     */
    private var replyContinuation: CancellableContinuation<Unit>? = null

    /**
     * Written from connection callbacks on the main thread and read by enableAppLocking on
     * whatever thread calls it, hence volatile.
     */
    @Volatile
    private var bound = false

    // last reply of the service: 1, 2 (not initialized) or 3 (not active)
    private var serviceState = 0
    /**
     * Background repeat loop started after a disable; cancelled by onServiceDisconnected and by
     * enableAppLocking.
     */
    private var retryJob: Job? = null

    // mutex preventing "bind" to be finished before binding is fully completed (allows to call unlock)
    private val serviceMutex = Mutex(true)

    /**
     * Multi package-aware communication with TemporaryDisableAppLockService.
     */
    enum class AppLockingPackages(
        val packageNames: Array<String>,
        val intentActions: List<String> = emptyList()
    ) {
        // Each group lists package names in the order disableAppLocking checks them for
        // installation, and actions in the order discoverIntentAction tries them.
        AVAST(
            arrayOf("com.avast.android.mobilesecurity", "com.avast.android.antivirus.one"),
            listOf(
                "com.avast.android.applocker.gen.TEMPORARY_DISABLE",
                "com.avast.android.applocker.TEMPORARY_DISABLE"
            )
        ),
        AVG(
            arrayOf("com.antivirus", "com.s.antivirus"),
            listOf(
                "com.avast.android.applocker.gen.TEMPORARY_DISABLE",
                "com.avast.android.applocker.avg.TEMPORARY_DISABLE"
            )
        ),
        AVAST_DEBUG(
            arrayOf("com.avast.android.mobilesecurity.debug", "com.avast.android.antivirus.one.debug"),
            listOf(
                "com.avast.android.applocker.gen.TEMPORARY_DISABLE",
                "com.avast.android.applocker.TEMPORARY_DISABLE"
            )
        ),
        AVG_DEBUG(
            arrayOf("com.antivirus.debug", "com.s.antivirus.debug"),
            listOf(
                "com.avast.android.applocker.gen.TEMPORARY_DISABLE",
                "com.avast.android.applocker.avg.TEMPORARY_DISABLE"
            )
        ),
        NONE(
            arrayOf(""),
            listOf()
        );

        // Lists the package names for logs, e.g. two names a and b give "[a, b]".
        override fun toString(): String {
            return "[${packageNames.joinToString(", ")}]"
        }

        companion object {
            /**
             * Maps this app's own package name and build type to a group; the debug checks come
             * first because a debug package name would also satisfy the matching release check
             * below. Anything unmatched yields NONE, which disableAppLocking treats as nothing to
             * do.
             */
            fun detect(context: Context): AppLockingPackages {
                val appInfo = context.getAppInfo()
                val packageName = context.packageName
                return when {
                    packageName.contains("avast") && appInfo.isDebugBuild() -> AVAST_DEBUG
                    (packageName.contains("avg") || packageName.contains("com.s.cleaner")) and
                        appInfo.isDebugBuild() -> AVG_DEBUG

                    packageName.contains("avast") -> AVAST
                    packageName.contains("avg") || packageName.contains("com.s.cleaner") -> AVG
                    else -> NONE
                }
            }
        }
    }

    private val connection = object : ServiceConnection {
        @SuppressLint("HandlerLeak")
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The framework delivers this callback on the main thread, the same thread that
            // bindToService and the reply Handler use.
            bound = true
            DebugLog.debug("AppLockingHelper.onServiceConnected() - TemporaryDisableAppLockService: bound.")
            serviceMessenger = Messenger(service)
            // Replies are handled on the main looper; after any incoming message the stored
            // continuation is dropped, so a reply to a lock request (what 2) also clears it.
            replyMessenger = Messenger(
                object : Handler(Looper.getMainLooper()) {
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        // 1 = reply to the unlock request
                        if (msg.what == 1) {
                            // Codes 1 to 3 are stored and resume the waiting sendUnlockRequest;
                            // any other code cancels it with an exception, which disableAppLocking
                            // catches and turns into false.
                            when (msg.arg1) {
                                1, 2, 3 -> {
                                    DebugLog.debug("AppLockingHelper.handleMessage() - TemporaryDisableAppLockService: ${msg.arg1}")
                                    serviceState = msg.arg1
                                    replyContinuation?.resume(Unit)
                                }

                                else -> {
                                    DebugLog.debug("AppLockingHelper.handleMessage() - TemporaryDisableAppLockService: UNKNOWN REPLY")
                                    replyContinuation?.cancel(
                                        IllegalStateException("Unknown response from TemporaryDisableAppLockService")
                                    )
                                }
                            }
                        }
                        replyContinuation = null
                    }
                }
            )
            // Releases bindToService, which waits on this mutex; runCatching covers a reconnect
            // while the mutex is already unlocked, where unlock throws IllegalStateException.
            runCatching { serviceMutex.unlock() }
        }

        // Called when the remote process goes away; the repeat job is stopped and any pending
        // request is left for the caller's timeout to end.
        override fun onServiceDisconnected(className: ComponentName) {
            DebugLog.debug("AppLockingHelper.onServiceDisconnected() - unbound from TemporaryDisableAppLockService.")
            serviceMessenger = null
            bound = false
            replyContinuation = null
            retryJob?.cancel()
        }
    }

    /**
     * Send the actual message (unlock request) to the bound service.
     * Service state is updated when the reply arrives.
     */
    private suspend fun sendUnlockRequest() =
        suspendCancellableCoroutine<Unit> { cancellableContinuation ->
            val message: Message = Message().apply {
                // 1 = unlock request
                what = 1
                replyTo = replyMessenger
            }
            // Stored before sending so that a fast reply on the main looper finds the
            // continuation. If serviceMessenger is null or send throws, nothing resumes it and the
            // call waits until the surrounding timeout or cancellation ends it.
            replyContinuation = cancellableContinuation
            try {
                serviceMessenger?.send(message)
                DebugLog.verbose("AppLockingHelper.sendUnlockRequest() - message sent")
            } catch (e: Throwable) {
                DebugLog.error("AppLockingHelper.sendUnlockRequest() - failed to send message", e)
            }
        }

    /**
     * Unbind from the TemporaryDisableAppLockService, if bound.
     */
    private fun unbindService() {
        DebugLog.debug("AppLockingHelper.unbindService() - bound: $bound")
        if (bound) {
            runCatching { appContext.unbindService(connection) }
            // tryLock re-arms the mutex so the next bindToService waits for a fresh
            // onServiceConnected again.
            serviceMutex.tryLock()
            bound = false
        }
    }

    /**
     * Bind to the TemporaryDisableAppLockService. After this returns, the service is ready for the messages.
     */
    private suspend fun bindToService(packageName: String, intentAction: String) {
        // Runs on the main thread; lock suspends rather than blocks, so the main looper stays free
        // to deliver onServiceConnected, which unlocks it. When already bound this returns at once
        // without waiting.
        withContext(Dispatchers.Main) {
            if (!bound) {
                DebugLog.debug("AppLockingHelper.bindService() - package: $packageName, action: $intentAction")
                val intent = Intent(intentAction).apply {
                    setPackage(packageName)
                }
                try {
                    appContext
                        .bindService(intent, connection, Context.BIND_AUTO_CREATE)
                    serviceMutex.lock()
                } catch (e: SecurityException) {
                    DebugLog.error("AppLockingHelper.bindService - cannot bind to TemporaryDisableAppLockService.", e)
                    throw e
                }
            }
        }
    }

    // Try to find the first available TemporaryDisableAppLock intent action for the locking package
    private fun discoverIntentAction(packageName: String): String? {
        // Actions are tried in list order, and the forEach lambda returns from the whole function
        // on the first one that resolves to a service.
        lockingPackages.intentActions.forEach {
            val intent = Intent(it).setPackage(packageName)
            appContext.packageManager.resolveService(intent, 0)?.run {
                DebugLog.debug("AppLockingHelper.discoverAppLockingIntentAction() - found action: $it")
                return it
            }
        }
        DebugLog.warn("AppLockingHelper.discoverAppLockingIntentAction() - no matching action found")
        return null
    }

    /**
     * Temporarily disable app lock.
     * Returns null if disabling is not necessary.
     */
    suspend fun disableAppLocking(): Boolean? {
        // null means there was nothing to disable (no group, no installed package or no supported
        // action); false means an attempt was made and failed.
        if (lockingPackages == AppLockingPackages.NONE) {
            DebugLog.verbose("AppLockingHelper.disableAppLocking() - not configured")
            return null
        }

        // Takes the first package name, in enum order, that is installed.
        val packageName = lockingPackages.packageNames.firstOrNull {
            PackageUtils.isPackageInstalled(appContext, it)
        }
        if (packageName == null) {
            DebugLog.verbose("AppLockingHelper.disableAppLocking() - locking app not installed")
            return null
        }

        val intentAction: String? = discoverIntentAction(packageName)
        if (intentAction == null) {
            DebugLog.verbose("AppLockingHelper.disableAppLocking() - intent action is not supported")
            return null
        }

        DebugLog.debug("AppLockingHelper.disableAppLocking() - using package: $packageName, action: $intentAction")
        var retryCount = 0
        return try {
            // Binding, all unlock requests and the not-initialized retries share this 5000 ms
            // limit; a TimeoutCancellationException lands in the catch below and yields false. For
            // example, replies of 2 at roughly 0, 1, 2, 3 and 4 seconds leave no room for another
            // round, so the call ends false.
            withTimeout(5000) { // set timeout to avoid hanging, infinite loop or race count
                // Bind to the service of the locking app
                bindToService(packageName, intentAction)
                try {
                    // Request the unlock
                    sendUnlockRequest()
                    // If app lock is up, the remote app may not be initialized. Retry a bit later
                    while (serviceState == 2) {
                        DebugLog.debug("AppLockingHelper.disableAppLocking() - not initialized, retrying...")
                        // retryCount only feeds the failure log.
                        retryCount++
                        delay(1000)
                        sendUnlockRequest()
                    }
                    DebugLog.debug("AppLockingHelper.disableAppLocking() - done")
                } catch (e: RemoteException) {
                    DebugLog.error("AppLockingHelper.disableAppLocking() - failed to send message", e)
                }

                // State 3 means not active, so no repeat is needed; states 1 and 0 start the
                // background loop.
                if (serviceState != 3) {
                    // Keep repeating the unlock request in background
                    retryJob = launch(Dispatchers.IO + SupervisorJob()) {
                        // Passing a SupervisorJob replaces the parent, so this loop is not a child
                        // of the timeout scope: withTimeout returns without waiting for it and its
                        // limit does not apply. It sends every 50 seconds until cancelled.
                        while (true) {
                            delay(50_000)
                            DebugLog.debug("AppLockingHelper.disableAppLocking() - repeat unlocking on background")
                            sendUnlockRequest()
                            // Ends the loop once the job is cancelled; cancellation during delay
                            // or while awaiting a reply ends it by exception instead.
                            if (!isActive) break
                        }
                    }
                }
            }
            // Reached only when the unlock exchange finished within the timeout, whatever state
            // the service reported.
            true
        } catch (e: Throwable) {
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            DebugLog.wtf("AppLockingHelper.disableAppLocking() - failed ($retryCount)", e)
            false
        }
    }

    /**
     * Re-enable app lock and unbind service
     */
    fun enableAppLocking() {
        // Skips the lock request when no disable took effect: not bound, service reported not
        // active (3), or not initialized (2), the last two still unbinding and stopping the repeat
        // job; state 0 or 1 goes ahead.
        if (!bound) return // ignore, not bound, lock enabled already
        if (serviceState == 3) {
            DebugLog.verbose("AppLockingHelper.enableAppLocking() - not necessary, not active")
            unbindService()
            retryJob?.cancel()
            return
        }
        if (serviceState == 2) {
            DebugLog.verbose("AppLockingHelper.enableAppLocking() - not necessary, not initialized")
            unbindService()
            retryJob?.cancel()
            return
        }
        // The lock request is sent without waiting for a reply; the inner finally unbinds even if
        // send fails, and the outer finally cancels the repeat job in every case.
        AppCoroutineScope.launch {
            try {
                val message: Message = Message().apply {
                    // 2 = lock request
                    what = 2
                    replyTo = replyMessenger
                }
                try {
                    serviceMessenger?.send(message)
                    DebugLog.verbose("AppLockingHelper.enableAppLocking() - message sent")
                } catch (e: RemoteException) {
                    DebugLog.error("AppLockingHelper.enableAppLocking() - failed to send message", e)
                } finally {
                    unbindService()
                }
            } finally {
                retryJob?.cancel()
            }
        }
    }
}
