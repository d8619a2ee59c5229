/*
 * Base of the operations that drive the system's screens through the accessibility service. The
 * service hands every useful window event to send; a running step takes the events off one shared
 * channel and looks in the active window for the node it needs (by view id or by the text of a
 * string resource of the settings app), clicks it and reports the outcome to the step's
 * callbacks. A step that sees no matching node before its timeout throws
 * AccessibilityTimeoutException, unless its callbacks enabled skipping. At the end of a queue the
 * success rate of the run is tracked.
 */
package com.avast.android.cleanercore2.accessibility.operation.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.ArrayRes
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore2.accessibility.AccessibilityCleanerConfig
import com.avast.android.cleanercore2.accessibility.AccessibilityCleanerConfigProvider
import com.avast.android.cleanercore2.accessibility.AccessibilityService
import com.avast.android.cleanercore2.accessibility.support.AccessibilityDeviceBucket
import com.avast.android.cleanercore2.accessibility.support.AccessibilityNodeInfoUtil
import com.avast.android.cleanercore2.accessibility.support.BrowserType
import com.avast.android.cleanercore2.accessibility.support.step.AccessibilityStepCallbacks
import com.avast.android.cleanercore2.accessibility.tracking.AccessibilityCleanerEvent
import com.avast.android.cleanercore2.accessibility.tracking.AccessibilityOperationTrackingResult
import com.avast.android.cleanercore2.model.AnyFailReason
import com.avast.android.cleanercore2.model.ResultItem
import com.avast.android.cleanercore2.operation.common.InteractiveOperation
import com.avast.android.cleanercore2.operation.common.OperationResult
import com.avast.android.cleanercore2.shortTimeoutMillis
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeout

abstract class AccessibilityOperation<T : IGroupItem> : InteractiveOperation<T, Any?>() {

    companion object {
        private val eventChannel = Channel<AccessibilityEvent>(64, BufferOverflow.DROP_OLDEST)

        @Volatile
        private var configProvider: AccessibilityCleanerConfigProvider? = null

        fun setConfigProvider(provider: AccessibilityCleanerConfigProvider) {
            configProvider = provider
        }

        /**
         * Called by the accessibility service for every event worth looking at.
         */
        fun send(event: AccessibilityEvent) {
            eventChannel.trySend(event)
        }
    }

    sealed class FailReason {
        object AccessibilityNotSupportedDevice : AnyFailReason("a11y_not_supported")
        object AccessibilityNoEvents : AnyFailReason("a11y_no_events")
        object AccessibilityButtonDisabled : AnyFailReason("a11y_button_disabled")
        object AccessibilityUserInteraction : AnyFailReason("a11y_user_interaction")
        object AppAlreadyForceStopped : AnyFailReason("a11y_already_stopped", ignoreInSummary = true)
        object NothingToClean : AnyFailReason("a11y_nothing_to_clean", ignoreInSummary = true)
        object UnableToStop : AnyFailReason("a11y_unable_to_stop")
    }

    class AccessibilityTimeoutException(message: String) : Exception(message)

    val config: AccessibilityCleanerConfig by lazy {
        checkNotNull(configProvider) { "AccessibilityOperation.setConfigProvider() was not called" }.createConfig()
    }

    var countSkippedItems = 0
    var countSuccessfullyProcessedItems = 0

    protected val trackingResult = AccessibilityOperationTrackingResult()

    /**
     * An event that a step handed back, so the next step sees it first.
     */
    private var pendingEvent: AccessibilityEvent? = null

    override val priority = 30

    abstract suspend fun processApp(item: T, attempt: Int): OperationResult

    abstract fun getTrackingSuccessRateEvent(rate: Float, success: Boolean): AccessibilityCleanerEvent.SuccessRateEvent?

    /**
     * Lets an operation correct the results of all items before the success rate is counted.
     */
    open fun processResultsOnEnd(operationItems: List<ResultItem<T>>) = Unit

    override suspend fun onStart(items: List<ResultItem<T>>) {
        trackingResult.total = items.size
        // Events from before the run belong to no step.
        while (eventChannel.tryReceive().isSuccess) Unit
        pendingEvent = null
    }

    override suspend fun process(context: Context, item: T, position: Int): OperationResult = processApp(item, position)

    override suspend fun onEnd(items: List<ResultItem<T>>) {
        processResultsOnEnd(items)
        trackingResult.succeeded = countSuccessfullyProcessedItems
        trackingResult.skipped = countSkippedItems
        trackingResult.isCancelled = !isOperationActive
        getTrackingSuccessRateEvent(trackingResult.successRate, !trackingResult.isCancelled)?.let { trackResult(it) }
        super.onEnd(items)
    }

    fun trackResult(event: AccessibilityCleanerEvent) {
        config.tracker.trackEvent(event)
    }

    /**
     * The settings app that shows app details decides which labels the steps look for.
     */
    fun getDeviceBucket(): AccessibilityDeviceBucket {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
        val settingsPackage = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
        return AccessibilityDeviceBucket.findByPackageName(settingsPackage.orEmpty())
    }

    /**
     * Puts an event back, so the next step looks at it before any new one.
     */
    fun sendEventToTop(event: AccessibilityEvent) {
        pendingEvent = event
    }

    private suspend fun nextEvent(): AccessibilityEvent = pendingEvent?.also { pendingEvent = null } ?: eventChannel.receive()

    private fun rootOf(event: AccessibilityEvent): AccessibilityNodeInfoCompat? {
        val root = AccessibilityService.service?.rootInActiveWindow ?: event.source ?: return null
        return AccessibilityNodeInfoCompat.wrap(root)
    }

    private fun resourceNames(@ArrayRes values: Int): Array<String> = config.applicationContext.resources.getStringArray(values)

    /**
     * Waits for events until [find] returns a node; the callbacks' progress hears of each event
     * that did not match yet. Returns null when skipping is enabled and the time ran out.
     */
    private suspend fun awaitNode(
        label: String,
        callbacks: AccessibilityStepCallbacks,
        find: (AccessibilityNodeInfoCompat) -> AccessibilityNodeInfoCompat?,
    ): Pair<AccessibilityEvent, AccessibilityNodeInfoCompat>? {
        val timeout = callbacks.timeout ?: shortTimeoutMillis
        return try {
            withTimeout(timeout) {
                var found: Pair<AccessibilityEvent, AccessibilityNodeInfoCompat>? = null
                while (found == null) {
                    val event = nextEvent()
                    val node = rootOf(event)?.let(find)
                    if (node != null) found = event to node
                }
                found
            }
        } catch (e: TimeoutCancellationException) {
            log("$label - not found in $timeout ms")
            if (callbacks.skipEnabled) null else throw AccessibilityTimeoutException("$label not found")
        }
    }

    private fun click(node: AccessibilityNodeInfoCompat): Boolean {
        var target: AccessibilityNodeInfoCompat? = node
        while (target != null && !target.isClickable) target = target.parent
        if (target != null && target.performAction(AccessibilityNodeInfo.ACTION_CLICK)) return true
        return AccessibilityNodeInfoUtil.tapNodeWithGesture(AccessibilityNodeInfoUtil.getBoundsInScreen(node))
    }

    /**
     * Finds the node labelled by one of [values] and clicks it. Callbacks: success when the node is
     * found, result when it is found but disabled (no click), progress after the click, failure
     * when the click did not go through.
     */
    suspend fun processClick(
        label: String,
        @ArrayRes values: Int,
        validator: ((AccessibilityNodeInfoCompat) -> Boolean)? = null,
        block: (suspend AccessibilityStepCallbacks.(AccessibilityStepCallbacks) -> Unit)? = null,
    ) {
        val callbacks = AccessibilityStepCallbacks()
        block?.invoke(callbacks, callbacks)
        val names = resourceNames(values)
        val nodeValidator = validator?.let { check ->
            object : AccessibilityNodeInfoUtil.NodeValidator {
                override fun validate(nodeInfo: AccessibilityNodeInfoCompat): Boolean = check(nodeInfo)
            }
        }
        log("$label - looking for the node")
        val (_, node) = awaitNode(label, callbacks) { root ->
            AccessibilityNodeInfoUtil.getNodeByResources(config.applicationContext, root, names, nodeValidator)
        } ?: return
        callbacks.successCallback?.invoke(node)
        if (!node.isEnabled) {
            log("$label - node is disabled")
            callbacks.resultCallback?.invoke(node)
            return
        }
        if (click(node)) {
            log("$label - clicked")
            callbacks.progressCallback?.invoke(node)
        } else {
            logW("$label - click failed")
            callbacks.failureCallback?.invoke(node)
        }
    }

    /**
     * Looks for a node showing [text]; progress hears of the node, or of null after the timeout.
     */
    suspend fun findTextNodeByResource(
        text: String,
        block: (suspend AccessibilityStepCallbacks.(AccessibilityStepCallbacks) -> Unit)? = null,
    ) {
        val callbacks = AccessibilityStepCallbacks().enableSkip()
        block?.invoke(callbacks, callbacks)
        val found = awaitNode("Text '$text'", callbacks) { root -> findByText(root, text) }
        callbacks.progressCallback?.invoke(found?.second)
        found?.second?.let { callbacks.successCallback?.invoke(it) }
    }

    private fun findByText(node: AccessibilityNodeInfoCompat, text: String): AccessibilityNodeInfoCompat? {
        val normalized = AccessibilityNodeInfoUtil.normalizeText(text)
        if (node.text != null && AccessibilityNodeInfoUtil.normalizeText(node.text.toString()) == normalized) return node
        for (i in 0 until node.childCount) {
            node.getChild(i)?.let { child -> findByText(child, text)?.let { return it } }
        }
        return null
    }

    /**
     * Looks for the first node matching one of the resources of [resId]; success gets the node.
     */
    suspend fun findFirstMatchingNodeByResources(
        @ArrayRes resId: Int,
        block: (suspend AccessibilityStepCallbacks.(AccessibilityStepCallbacks) -> Unit)? = null,
    ) {
        val callbacks = AccessibilityStepCallbacks()
        block?.invoke(callbacks, callbacks)
        callbacks.progressCallback?.invoke(null)
        val names = resourceNames(resId)
        val found = awaitNode("Resources $resId", callbacks) { root ->
            AccessibilityNodeInfoUtil.getNodeByResources(config.applicationContext, root, names, null)
        } ?: return
        callbacks.successCallback?.invoke(found.second)
    }

    /**
     * Waits until a window of the settings app is shown after the Storage click.
     */
    suspend fun ensureStorageSettingsIsOpen() {
        val bucket = getDeviceBucket()
        awaitWindow("Storage settings") { it.packageName?.toString() == bucket.settingsPackageName }
    }

    /**
     * Waits until the browser's own manage-space screen is shown.
     */
    suspend fun ensureManageSpaceActivityIsOpen(type: BrowserType) {
        awaitWindow("Manage space of $type") { it.packageName?.toString() == type.packageName }
    }

    private suspend fun awaitWindow(label: String, matches: (AccessibilityEvent) -> Boolean) {
        try {
            withTimeout(shortTimeoutMillis) {
                while (true) {
                    val event = nextEvent()
                    if (matches(event)) {
                        sendEventToTop(event)
                        break
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            throw AccessibilityTimeoutException("$label is not open")
        }
    }
}
