/*
 * Wires five buttons to manual accessibility checks: clearing hidden cache, force-stopping apps,
 * clearing browser data, a loop through the system settings screen, and repeated opening of an app
 * details page. The three cleaning buttons all follow the same path. They check for the
 * accessibility permission, run a full scan through ScanUtils, and read the matching group from
 * the injected Scanner. They then queue that group's items on the Cleaner with an accessibility
 * operation and log which items succeeded and which failed. A scan also starts when the screen is
 * created, and its only effect is a log line.
 */
package com.avast.android.cleaner.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.activity.BaseBindingActivity
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.databinding.ActivityDebugAccessibilityBinding
import com.avast.android.cleaner.delegates.activityViewBinding
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.permissions.manager.PermissionManagerListener
import com.avast.android.cleaner.permissions.permission.AccessibilityPermission
import com.avast.android.cleaner.permissions.permission.AllPermissionsContainer
import com.avast.android.cleaner.permissions.permission.Permission
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.cleaner.util.AppLockingHelper
import com.avast.android.cleaner.util.AppLockingHelper.AppLockingPackages
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.junk.BrowserDataGroup
import com.avast.android.cleanercore.scanner.group.impl.junk.HiddenCacheGroup
import com.avast.android.cleanercore.scanner.model.AppsCacheGroup
import com.avast.android.cleanercore.scanner.model.AppsCacheItem
import com.avast.android.cleanercore.scanner.model.HiddenCacheItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.CleanerQueueBuilder
import com.avast.android.cleanercore2.CleanerWrapperActivity
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityBrowserCleanOperation
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityCacheCleanOperation
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityForceStopOperation
import com.avast.android.cleanercore2.accessibility.operation.AccessibilityGlobalCacheCleanOperation
import com.avast.android.cleanercore2.accessibility.support.AccessibilityUtil
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.android.utils.android.UriUtils
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * This is debug screen that is used to test accessibility.
 */
@Injected
class DebugAccessibilityOperationsActivity : BaseBindingActivity() {
    /**
     * Checks for and requests the accessibility permission, and then reports back through a
     * listener.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Builds and runs the named cleaning queues. Its result callbacks feed the log helpers below.
     */
    @Inject
    lateinit var cleaner: Cleaner

    /**
     * Holds the scanned groups that the start methods read. They are only read after runScan has
     * called back.
     */
    @Inject
    lateinit var scanner: Scanner

    @Inject
    lateinit var scanUtils: ScanUtils

    @Inject
    lateinit var allPermissionsContainer: AllPermissionsContainer

    override val binding by activityViewBinding(ActivityDebugAccessibilityBinding::inflate)

    override val trackedScreen: TrackedScreenList = TrackedScreenList.NONE

    /**
     * Returns true only when the permission is already granted, so callers act on this click.
     * Otherwise the request is started and false is returned, and the user has to press the button
     * again once the screen comes back.
     */
    private fun requestAccessibilityPermission(): Boolean {
        if (permissionManager.isPermissionGranted(AccessibilityPermission)) {
            Toast.makeText(this, "We have accessibility", Toast.LENGTH_SHORT).show()
            return true
        } else {
            Toast.makeText(this, "No accessibility", Toast.LENGTH_SHORT).show()
            permissionManager.requestPermissionDirectly(
                this,
                allPermissionsContainer.allPermissionsFlow,
                AccessibilityPermission,
                object : PermissionManagerListener {
                    override fun onPermissionGranted(permission: Permission) {
                        // bring this screen back to front once accessibility is granted
                        if (permission == AccessibilityPermission) {
                            // addFlags changes this activity's own intent and returns it, so the
                            // reorder flag stays on the intent that restartActivity later sends
                            // again.
                            this@DebugAccessibilityOperationsActivity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                        }
                    }
                }
            )
            return false
        }
    }

    /**
     * Every button press rescans the device in full, so the groups reflect the current state
     * before anything is queued.
     */
    private fun runScan(callback: () -> Unit) {
        Toast.makeText(this, "SCAN", Toast.LENGTH_SHORT).show()
        lifecycleScope.launch {
            // The callback is handed to ScanUtils.onDone together with the fullScan result, so the
            // toast and callback are tied to that result rather than run at once.
            ScanUtils.onDone(scanUtils.fullScan()) {
                Toast.makeText(this@DebugAccessibilityOperationsActivity, "SCAN DONE", Toast.LENGTH_SHORT).show()
                callback()
            }
        }
    }

    private fun onCacheCleanClick(view: View) {
        if (requestAccessibilityPermission()) {
            runScan {
                startCacheClean()
            }
        }
    }

    private fun startCacheClean() {
        // The cast assumes the scanner returns a HiddenCacheGroup for this key. It would throw if
        // another type came back.
        val cacheGroup = scanner[HiddenCacheGroup::class.java] as HiddenCacheGroup
        val set: Set<HiddenCacheItem> = cacheGroup.items.filterIsInstance<HiddenCacheItem>().toSet()
        cleaner.createQueue("cacheCleanTest") {
            prepareCacheCleanQueue(set, this)
        }.executeAsync(true) { result: CleanerResult ->
            logCleanResult(result)
        }
    }

    /**
     * On restricted devices each app's cache item is queued for its own cleaning operation.
     * Otherwise one global operation gets a single summed item.
     */
    private fun prepareCacheCleanQueue(set: Set<HiddenCacheItem>, builder: CleanerQueueBuilder) {
        if (AccessibilityUtil.isAccessibilityRestricted()) {
            builder.addItems(set, HiddenCacheGroup::class, AccessibilityCacheCleanOperation::class)
        } else {
            // For example, items of 100 and 250 bytes give a total of 350. An empty set gives 0,
            // and one item of size 0 is still queued.
            val size = set.fold(0L) { acc, item -> acc + item.size }
            builder.addItems(listOf(AppsCacheItem(size)), AppsCacheGroup::class, AccessibilityGlobalCacheCleanOperation::class)
        }
    }

    /**
     * Logs every item in result.successfulItems, then every item in result.failedItems, between
     * two identical marker lines.
     */
    private fun logCleanResult(result: CleanerResult) {
        DebugLog.info("------------ Operation DONE --------------")
        for (item in result.successfulItems) {
            DebugLog.info(">>>> Successful: $item")
        }
        for (failedItem in result.failedItems) {
            DebugLog.info(">>>> Failed: $failedItem")
        }
        DebugLog.info("------------ Operation DONE --------------")
    }

    private fun onForceStopClick(view: View) {
        if (requestAccessibilityPermission()) {
            runScan {
                startForceStop()
            }
        }
    }

    /**
     * Reuses the hidden-cache items as the apps to force-stop, under the queue name forceStopTest.
     */
    private fun startForceStop() {
        val cacheGroup = scanner[HiddenCacheGroup::class.java] as HiddenCacheGroup
        val set: Set<HiddenCacheItem> = cacheGroup.items.filterIsInstance<HiddenCacheItem>().toSet()
        cleaner.createQueue("forceStopTest") {
            prepareForceStopQueue(set, this)
        }.executeAsync(true) { result: CleanerResult ->
            logForceStopResult(result)
        }
    }

    private fun prepareForceStopQueue(set: Set<HiddenCacheItem>, builder: CleanerQueueBuilder) {
        builder.addItems(set, HiddenCacheGroup::class, AccessibilityForceStopOperation::class)
    }

    private fun logForceStopResult(result: CleanerResult) {
        DebugLog.info("------------ Operation DONE --------------")
        for (item in result.successfulItems) {
            DebugLog.info(">>>> Successful: $item")
        }
        for (failedItem in result.failedItems) {
            DebugLog.info(">>>> Failed: $failedItem")
        }
        DebugLog.info("------------ Operation DONE --------------")
    }

    private fun onBrowserCleanClick(view: View) {
        if (requestAccessibilityPermission()) {
            runScan {
                startBrowserClean()
            }
        }
    }

    /**
     * Queues the browser data items under the name browserCleaner. Like the other flows, the queue
     * is only built after the scan callback has run.
     */
    private fun startBrowserClean() {
        val group = scanner[BrowserDataGroup::class.java] as BrowserDataGroup
        val items = group.items
        cleaner.createQueue("browserCleaner") {
            prepareBrowserCleanQueue(items, this)
        }.executeAsync(true) { result: CleanerResult ->
            logBrowserCleanResult(result)
        }
    }

    private fun prepareBrowserCleanQueue(items: Set<com.avast.android.cleanercore.scanner.model.IGroupItem>, builder: CleanerQueueBuilder) {
        builder.addItems(items, BrowserDataGroup::class, AccessibilityBrowserCleanOperation::class)
    }

    private fun logBrowserCleanResult(result: CleanerResult) {
        DebugLog.info("------------ Operation DONE --------------")
        for (item in result.successfulItems) {
            DebugLog.info(">>>> Successful: $item")
        }
        for (failedItem in result.failedItems) {
            DebugLog.info(">>>> Failed: $failedItem")
        }
        DebugLog.info("------------ Operation DONE --------------")
    }

    /**
     * Turns app locking off, runs the settings loop, then turns it back on. A Throwable is logged
     * and then rethrown.
     */
    private fun onAppLockingTestClick(view: View) {
        lifecycleScope.launch {
            try {
                val packages: AppLockingPackages = AppLockingPackages.detect(ProjectApp.Companion.instance)
                val appLockingHelper = AppLockingHelper(
                    applicationContext,
                    packages
                )
                appLockingHelper.disableAppLocking()
                // Each of the 40 rounds waits about two seconds, so the loop runs for roughly 80
                // seconds in total.
                try {
                    repeat(40) {
                        openSettings(applicationContext)
                        delay(1000)
                        restartActivity()
                        delay(1000)
                    }
                } finally {
                    appLockingHelper.enableAppLocking()
                }
            } catch (e: Throwable) {
                DebugLog.wtf("DebugAccessibilityOperationsActivity - app locking tests failed", e)
                throw e
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the settings screen be started from the application context that
     * the loop passes in.
     */
    fun openSettings(context: Context) {
        val intent = Intent(Settings.ACTION_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addCategory(Intent.CATEGORY_DEFAULT)
        }
        context.startActivity(intent)
    }

    /**
     * Starts this activity again with its own intent. That intent may already carry the reorder
     * flag set when the permission was granted.
     */
    fun restartActivity() {
        startActivity(intent)
    }

    /**
     * Launched on AppCoroutineScope with the IO dispatcher rather than lifecycleScope. Three
     * rounds of opening the page, waiting 1000 ms, finishing, and waiting 500 ms take about 4.5
     * seconds.
     */
    private fun onAppDetailsLoopClick(view: View) {
        AppCoroutineScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                UriUtils.getPackageUri("com.skype.raider")
            )
            // Each round opens the details page through CleanerWrapperActivity and then finishes
            // it through the same class.
            repeat(3) {
                CleanerWrapperActivity.startActivity(applicationContext, intent)
                delay(1000)
                CleanerWrapperActivity.finishActivity(applicationContext)
                delay(500)
            }
        }
    }

    /**
     * The initial scan only logs when it completes. Button clicks do not wait for it, because each
     * click starts its own scan.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        runScan {
            logScanDone()
        }
        // The button names are generic, so each one is mapped here to the flow it starts.
        binding.thirdButton.setOnClickListener(::onCacheCleanClick)
        binding.fourthButton.setOnClickListener(::onForceStopClick)
        binding.secondButton.setOnClickListener(::onBrowserCleanClick)
        binding.firstButton.setOnClickListener(::onAppLockingTestClick)
        binding.fifthButton.setOnClickListener(::onAppDetailsLoopClick)
    }

    private fun logScanDone() {
        DebugLog.info("SCAN DONE")
    }
}
