/*
 * Clears a browser's stored data by driving the system app-details screens with accessibility
 * clicks, one BrowserDataItem at a time. processApp opens the app's detail page, walks through
 * Storage and Manage storage (with an extra dialog step on Xiaomi MIUI devices) and checks that
 * the manage-space screen is open. It then follows a Google or Opera path that reads the displayed
 * data size and presses the clear button. dispatchSuccess builds the successful result and records
 * a per-item tracking event in a shared map, and onEnd fills in events for the remaining items and
 * sends them all.
 */
package com.avast.android.cleanercore2.accessibility.operation

import com.avast.android.cleaner.accessibility.R
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.BrowserDataItem
import com.avast.android.cleanercore2.accessibility.operation.common.AccessibilityOperation
import com.avast.android.cleanercore2.accessibility.support.AccessibilityDeviceBucket
import com.avast.android.cleanercore2.accessibility.support.BrowserType
import com.avast.android.cleanercore2.accessibility.tracking.AccessibilityCleanerEvent.SuccessRateEvent
import com.avast.android.cleanercore2.model.CommonFailReason
import com.avast.android.cleanercore2.model.ResultItem
import com.avast.android.cleanercore2.operation.common.OperationResult
import com.avast.android.cleanercore2.operation.common.getDelayedStorageFreeSpace
import com.avast.android.cleanercore2.operation.common.getStorageFreeSpace
import com.avast.android.cleanercore2.operation.common.openAppDetailForPackage2
import java.text.NumberFormat
import java.util.Locale

class AccessibilityBrowserCleanOperation :
    AccessibilityOperation<BrowserDataItem>() {

    override val trackingId = "a11y_browser"

    /**
     * Not reset between items; it holds whatever the most recent size-reading callback parsed, and
     * dispatchSuccess reports that value.
     */
    private var sizeInBytes = 0L

    /**
     * Keyed by item, so each item ends up with exactly one event: dispatchSuccess writes a rate-1
     * event and onEnd adds rate-0 events for any item without an entry.
     */
    private val trackingEvents = mutableMapOf<BrowserDataItem, SuccessRateEvent>()

    /**
     * Returns null; per-browser events are built by createTrackingEvent and sent from onEnd
     * instead.
     */
    override fun getTrackingSuccessRateEvent(rate: Float, success: Boolean) = null

    override suspend fun onEnd(results: List<ResultItem<BrowserDataItem>>) {
        super.onEnd(results)

        // send remaining tracking events
        results.map {
            it.groupItem
        }.forEach { item ->
            if (!trackingEvents.containsKey(item)) {
                // An item reaches here only if dispatchSuccess never ran for it, so its event gets
                // rate 0 and the overall trackingResult success flag.
                val type = item.getBrowserTypeForAppItem()
                val event = createTrackingEvent(type, 0f, !trackingResult.isCancelled)

                trackingEvents[item] = event
            }
        }

        // Sends one event per distinct item in the map, whichever path created it.
        trackingEvents.forEach { (_, event) ->
            trackResult(event)
        }
    }

    override suspend fun processApp(
        item: BrowserDataItem,
        index: Int
    ): OperationResult {
        // Stays in place unless a browser branch's callback calls dispatchSuccess or a timeout
        // replaces it.
        var result = OperationResult(
            AccessibilityOperation.FailReason.AccessibilityNotSupportedDevice,
            0
        )
        val type = item.getBrowserTypeForAppItem()
        // Baseline free space, which dispatchSuccess later subtracts from a delayed reading to get
        // the freed amount.
        val sizeBefore = getStorageFreeSpace()

        openAppDetailForPackage2(item.packageName)

        try {
            val bucket = getDeviceBucket()

            log("Attempting to find Storage element")
            processClick("Storage", R.array.settings_storage)

            log("Validating if storage screen is open")
            ensureStorageSettingsIsOpen()

            log("Storage screen is open")

            log("Attempting to find Manage Storage element")
            processClick("Manage storage", R.array.manage_storage)

            // On MIUI, Manage storage opens an intermediate dialog that needs one more click
            // before the manage-space activity.
            if (bucket == AccessibilityDeviceBucket.XIAOMI_MIUI) {
                log("Xiaomi: Attempting to find Manage space element in the dialog")
                processClick("Manage space (Xiaomi management dialog)", R.array.manage_space_xiaomi)
            }

            log("Validating if Manage Space Activity is open")
            ensureManageSpaceActivityIsOpen(type)

            log("Manage Space Activity is open")

            when (type) {
                is BrowserType.Google -> {
                    var count = 1
                    var found = false

                    // look up the label up to three times before going on
                    while (!found && count <= 3) {
                        findTextNodeByResource(config.applicationContext.resources.getString(type.labelResId)) {
                            withProgressCallback { node ->
                                log("Label lookup attempt $count")
                                count++
                                found = node != null
                            }
                        }
                    }

                    log("Attempting to find and click Free Up Space element")
                    // The clicked node's text holds the size shown by the browser, for example
                    // "12.5 MB", which is parsed into sizeInBytes.
                    processClick("Free up space", type.arrayResId) {
                        withSuccessCallback { node ->
                            sizeInBytes = node.text.toString().parseCleanedDataSize()
                        }
                    }

                    log("Attempting to find and click OK in confirmation dialog")
                    // The success callback may fire more than once, so this flag limits the log
                    // line to the first call.
                    var clicked = true
                    processClick("OK (confirmation dialog)", R.array.confirmation_ok) {
                        withProgressCallback {
                            result = dispatchSuccess(item, type, sizeBefore)
                        }
                        withSuccessCallback {
                            if (clicked) {
                                clicked = false
                                log("Confirmation dialog handled")
                            }
                        }
                    }
                }

                is BrowserType.Opera -> {
                    log("Attempting to find Manage Space button")
                    processClick("Manage Space button", type.firstArrayResId)

                    // Opera shows its data size on its own manage-space screen, so the size is
                    // read from the first matching node there before clearing.
                    findFirstMatchingNodeByResources(type.secondArrayResId) {
                        withProgressCallback {
                            log("Looking for $type data size")
                        }
                        withSuccessCallback { node ->
                            sizeInBytes = node.text.toString().parseCleanedDataSize()
                        }
                    }

                    // As in the Google path, the flag makes "Clear data handled" log only once.
                    var clicked = true
                    processClick("Clearing data", type.fifthArrayResId) {
                        withProgressCallback {
                            result = dispatchSuccess(item, type, sizeBefore)
                        }
                        withResultCallback {
                            if (clicked) {
                                clicked = false
                                log("Clear data handled")
                            }
                        }
                    }
                }
            }
        } catch (e: AccessibilityOperation.AccessibilityTimeoutException) {
            // no accessibility events arrived in time, fail the operation
            result = OperationResult(
                AccessibilityOperation.FailReason.AccessibilityNoEvents,
                0
            )
        }

        return result
    }

    /**
     * Used as an expression, the when needs a branch for every BrowserType variant.
     */
    private fun createTrackingEvent(type: BrowserType, rate: Float, success: Boolean): SuccessRateEvent {
        return when (type) {
            is BrowserType.Google.Chrome -> {
                SuccessRateEvent.BrowserCleanerChromeSuccessRateEvent(rate, success)
            }
            is BrowserType.Google.GoogleSearch -> {
                SuccessRateEvent.BrowserCleanerGoogleSearchSuccessRateEvent(rate, success)
            }
            is BrowserType.Opera -> {
                SuccessRateEvent.BrowserCleanerOperaSuccessRateEvent(rate, success)
            }
        }
    }

    internal suspend fun dispatchSuccess(item: BrowserDataItem, type: BrowserType, sizeBefore: Long): OperationResult {
        countSuccessfullyProcessedItems++
        val freedSpace = (getDelayedStorageFreeSpace() - sizeBefore).coerceAtLeast(0L)
        // Records rate 1 with success true, replacing any earlier event for this item.
        trackingEvents[item] = createTrackingEvent(type, 1f, true)
        log("$type data successfully cleaned! ($sizeInBytes B)")
        return OperationResult(CommonFailReason.NONE, sizeInBytes, freedSpace)
    }

    /**
     * first throws NoSuchElementException when no known browser type has this package name.
     */
    private fun AppItem.getBrowserTypeForAppItem() = BrowserType.getSupportedBrowsers().first { type ->
        type.packageName == packageName
    }

    /**
     * For example, "1,5 MB" becomes "1.5 MB" and splits into "1.5" and "MB", then
     * ConvertUtils.toRawBytes(1.5f, "MB") is called. Text with no space or non-breaking space
     * makes units[1] throw IndexOutOfBoundsException.
     */
    private fun String.parseCleanedDataSize(): Long {
        // normalize the decimal comma and split the number from its unit on a normal or non-breaking space
        val units = trim().replace(',', '.').split(' ', '\u00A0')
        val number = units[0]
        val unit = units[1]
        // strip invisible control and format characters (such as direction marks) from the numeric part
        val numberToParse = number
            .replace("\\p{C}".toRegex(), "")
        // Parses with a dot-decimal NumberFormat, which reads the leading numeric part and
        // throws ParseException if it finds none.
        val size = NumberFormat.getInstance(Locale.US).parse(numberToParse)!!
        return ConvertUtils.toRawBytes(size.toFloat(), unit)
    }
}
