/*
 * Receives window events from Android and passes copies of the useful ones to
 * AccessibilityOperation. An event is dropped if it has no source, has type 0 or its source has no
 * children. A kept event is copied by a parcel round-trip before it is sent. When the service
 * connects, it saves itself in a weak static reference and sets its service info in the
 * background. That info limits events to the device-bucket settings packages and to known browser
 * packages. The running flag stops a second setup from starting while one is still in progress.
 */
package com.avast.android.cleanercore2.accessibility

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.util.ParcelableUtil
import com.avast.android.cleanercore2.accessibility.operation.common.AccessibilityOperation
import com.avast.android.cleanercore2.accessibility.support.AccessibilityDeviceBucket
import com.avast.android.cleanercore2.accessibility.support.BrowserType
import com.avast.android.cleanercore2.accessibility.support.eventToString
import eu.inmite.android.fw.DebugLog
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class AccessibilityService : android.accessibilityservice.AccessibilityService() {
    /**
     * Written in the AppCoroutineScope coroutine and read in onServiceConnected, hence volatile.
     */
    @Volatile
    private var running = false

    /**
     * Only filters and sends nothing. It returns true only for an event whose type is not 0 and
     * whose source exists and has at least one child.
     */
    private fun checkAndSendEvent(event: AccessibilityEvent): Boolean {
        val source = event.source
        if (source == null || event.eventType == 0) {
            DebugLog.debug("AccessibilityService.checkAndSendEvent(): source is null, skip event: ${event.eventToString()}")
            return false
        }
        if (source.childCount == 0) {
            DebugLog.debug("AccessibilityService.checkAndSendEvent(): no children, skip event: ${event.eventToString()}")
            return false
        }

        return true
    }

    override fun onAccessibilityEvent(accessibilityEvent: AccessibilityEvent) {
        DebugLog.debug("AccessibilityService.onAccessibilityEvent() - ${accessibilityEvent.eventToString()} - $accessibilityEvent")
        runCatching {
            if (checkAndSendEvent(accessibilityEvent)) {
                // The original event is not sent. Its copy's source is checked again, and the
                // event is dropped if that source is missing.
                val event: AccessibilityEvent = ParcelableUtil.unmarshall(ParcelableUtil.marshall(accessibilityEvent), AccessibilityEvent.CREATOR)
                if (event.source == null) {
                    DebugLog.error("AccessibilityService.onAccessibilityEvent() - source is null after event copying")
                    // runCatching's lambda is inline, so this return leaves onAccessibilityEvent.
                    return
                }
                DebugLog.debug("AccessibilityService.onAccessibilityEvent(), event: ${event.eventToString()} - sending to channel, child count: ${event.source?.childCount}")
                AccessibilityOperation.send(event)
            }
        }.getOrElse {
            DebugLog.wtf("AccessibilityService.onAccessibilityEvent() failed", it)
        }
    }

    override fun onCreate() {
        super.onCreate()
        DebugLog.debug("AccessibilityService.onCreate()")
    }

    override fun onDestroy() {
        instance = null
        DebugLog.debug("AccessibilityService.onDestroy()")
        super.onDestroy()
    }

    override fun onInterrupt() {
    }

    override fun onServiceConnected() {
        // Set before the running check, so every connect refreshes the reference even when setup
        // is skipped.
        instance = WeakReference(this)
        if (running) {
            DebugLog.debug("AccessibilityService.onServiceConnected() - already running, skipped")
            return
        }

        DebugLog.debug("AccessibilityService.onServiceConnected() - will be processed in background")
        running = true
        AppCoroutineScope.launch {
            setServiceInfo(AccessibilityServiceInfo().apply {
                // Events are delivered only from these packages.
                packageNames = (AccessibilityDeviceBucket.entries
                    .map { it.settingsPackageName } + BrowserType.getSupportedBrowsers().map { it.packageName }).toTypedArray()

                feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC

                // Lets the service read interactive windows and view IDs.
                flags = AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS or
                    AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS

                // Only window state changes, content changes and scrolls are delivered.
                eventTypes =
                    AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED or AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED or AccessibilityEvent.TYPE_VIEW_SCROLLED
            })

            running = false
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Android will not restart the service on its own after killing it.
        return START_NOT_STICKY
    }

    companion object {
        @Volatile
        private var instance: WeakReference<AccessibilityService>? = null

        /**
         * Null before the first connect, after onDestroy, or once the service has been
         * garbage-collected.
         */
        val service: AccessibilityService?
            get() = instance?.get()

        fun startService(context: Context) {
            context.startService(Intent(context, AccessibilityService::class.java))
        }

        fun stopService(context: Context) {
            // Any exception from stopping the service is swallowed.
            runCatching {
                context.stopService(Intent(context, AccessibilityService::class.java))
            }
        }
    }
}
