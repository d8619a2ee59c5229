/*
 * Runs a full scan on the IntentService worker thread when started with the scan action, forwards
 * progress to registered callbacks and always reports completion. Callbacks live in a shared
 * companion set guarded by the class lock. Each notification takes a snapshot of that set and
 * posts one message per callback to the main thread, so callbacks never run on the scanning
 * thread. The static scanInProgress flag is cleared when the scan ends, whether it succeeded or
 * failed.
 */
package com.avast.android.cleanercore.scanner.service

import android.app.IntentService
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.avast.android.cleanercore.scanner.DefaultScannerProgressCallbackImpl
import com.avast.android.cleanercore.scanner.ScanResponse
import com.avast.android.cleanercore.scanner.Scanner
import dev.zacsweers.metro.HasMemberInjections
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

/**
 * Runs full scan in background.
 */
@HasMemberInjections
@Injected open class ScannerService : IntentService {

    /**
     * Main scanning point
     */
    @Inject
    lateinit var scanner: Scanner

    /**
     * Bound to the main looper, so every posted callback runs on the main thread in posting order.
     */
    protected val handler: Handler = Handler(Looper.getMainLooper())

    private lateinit var _scanResponse: ScanResponse

    constructor() : super("ScannerService")

    constructor(name: String?) : super(name)

    override fun onCreate() {
        super.onCreate()
        AppComponent.injectIntoApp(this)
        // Built once per service instance and passed to every onFinished call for scans this
        // instance runs.
        _scanResponse = ScanResponse(scanner)
    }

    override fun onHandleIntent(intent: Intent?) {
        // Intents that are null or lack EXTRA_ACTION are ignored. Any other value, including the
        // -1 fallback for a non-int extra, throws IllegalArgumentException.
        if (intent != null && intent.hasExtra(EXTRA_ACTION)) {
            val action = intent.getIntExtra(EXTRA_ACTION, -1)
            when (action) {
                ACTION_SCAN -> runScan()
                else -> throw IllegalArgumentException("Unknown service action: $action")
            }
        }
    }

    /**
     * Scanner exceptions are logged and swallowed, but the finally block still reports completion
     * and clears scanInProgress, so listeners are not left waiting. The progress callback relays
     * each update through notifyProgress.
     */
    protected fun runScan() {
        try {
            try {
                val progressCallback = object : DefaultScannerProgressCallbackImpl() {
                    override fun onProgressUpdated(progress: Int) {
                        notifyProgress(progress)
                    }
                }

                scanner.addProgressCallback(progressCallback)
                try {
                    scanner.fullScan()
                } finally {
                    scanner.removeProgressCallback(progressCallback)
                }
            } catch (e: Exception) {
                DebugLog.wtf("AvastCleanupScanner", "Scanner failed", e)
            }
        } finally {
            notifyCallbacksFinished(_scanResponse)
            scanInProgress = false
        }
    }

    private fun notifyCallbacksFinished(scanResponse: ScanResponse) {
        val callbacks = copyCallbacks()
        for (callback in callbacks) {
            handler.post { callback.onFinished(scanResponse) }
        }
    }

    fun notifyProgress(progress: Int) {
        val callbacks = copyCallbacks()
        for (callback in callbacks) {
            handler.post { callback.onProgress(progress) }
        }
    }

    /**
     * Copies the set under the class lock that guards it, so iteration and posting cannot collide
     * with concurrent changes.
     */
    private fun copyCallbacks(): Set<Callback> {
        synchronized(ScannerService::class.java) {
            val callbacks = HashSet(ScannerService.callbacks)
            return callbacks
        }
    }

    interface Callback {
        /**
         * Is called on main thread while the scan is running.
         */
        fun onProgress(progress: Int)

        /**
         * Is called on main thread after the scan finishes.
         */
        fun onFinished(scanResponse: ScanResponse)
    }

    companion object {

        /**
         * Volatile, so a value written on the worker thread is seen by other threads without
         * locking.
         */
        @JvmField
        @Volatile var scanInProgress: Boolean = false

        /**
         * Read in this class only inside copyCallbacks under the class lock; as a set, it holds
         * each callback at most once.
         */
        private val callbacks = mutableSetOf<Callback>()

        private const val EXTRA_ACTION = "EXTRA_ACTION"
        const val ACTION_SCAN = 1
    }
}
