/*
 * Runs a widget-triggered quick clean as a foreground service: a click intent in the idle state
 * checks EULA, the always-allowed setting and storage permission, then runs a full scan whose
 * completion starts a clean of the selected quick-clean categories. The widget's progress is
 * driven by the shared state in widgetHelper: analyzing, cleaning, cleaned with the freed size,
 * then clean-more. After cleaning, a restart alarm is set for thirty minutes later and the service
 * stops itself. Start intents with no action only restart the widget. Fields are injected in
 * onCreate, so no method may touch them before that.
 */
package com.avast.android.cleaner.widget

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.avast.android.cleaner.activity.StartActivity
import com.avast.android.cleaner.autoclean.settings.AutoCleanJunkCategoryItem
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.core.AppEntryPointHelper
import com.avast.android.cleaner.core.WidgetHelper
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.notifications.NotificationUtil
import com.avast.android.cleaner.notifications.channel.NotificationChannelModel
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.permissions.flow.StoragePermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.ConvertUtils
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.IFileSystemItem
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.CleanerQueueBuilder
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.android.cleanercore2.operation.FileDeleteOperation
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlin.reflect.KClass
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

/**
 * A background service responsible for starting quick clean process when the widget was clicked.
 */
@Injected
class WidgetService : Service() {
    /**
     * All lateinit fields are filled by AppComponent.injectIntoApp in onCreate, and reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var quickCleanCategoryManager: QuickCleanCategoryManager

    /**
     * Supplies groups including disabled ones, so items are collected whatever the group's own
     * state.
     */
    @Inject
    lateinit var scanner: Scanner

    @Inject
    lateinit var scanUtils: ScanUtils

    @Inject
    lateinit var cleaner: Cleaner

    /**
     * Holds the widget state shared by every method here, and doJunkClean also uses it as the lock
     * for its check-and-set.
     */
    @Inject
    lateinit var widgetHelper: WidgetHelper

    @Inject
    lateinit var settings: AppSettingsService

    @Inject
    lateinit var onboardingSettings: OnboardingSettings

    @Inject
    lateinit var alarmManager: AlarmManager

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var storagePermissionFlow: StoragePermissionFlow

    @Inject
    lateinit var appEntryPointHelper: AppEntryPointHelper

    /**
     * Resetting to STATE_IDLE matters because doClickOnWidget ignores clicks in every state except
     * idle and clean-more, so a timeout during a scan would otherwise leave the widget
     * unresponsive.
     */
    override fun onTimeout(startId: Int) {
        DebugLog.debug("WidgetService.onTimeout(startId=$startId) - stopping due to system timeout")
        // Ensure widget state is finalized even if the service didn't finish processing
        try {
            widgetHelper.setState(WidgetState.STATE_IDLE)
            widgetHelper.updateWidgets()
        } catch (t: Throwable) {
            DebugLog.error("WidgetService.onTimeout() - failed to finalize widget state", t)
        }
        stopSelf(startId)
    }

    /**
     * Forwards to the single-argument overload so both system timeout callbacks finalize the
     * widget the same way.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        DebugLog.debug("WidgetService.onTimeout(startId=$startId, fgsType=$fgsType) - stopping due to system timeout")
        onTimeout(startId)
    }

    /**
     * Request code 0 with the same intent yields the same PendingIntent each time, so cancel
     * followed by set replaces any earlier alarm. Example: the alarm fires 30 × 60,000 = 1,800,000
     * ms after now.
     */
    private fun rescheduleRestart() {
        val intent = Intent(applicationContext, RestartWidgetReceiver::class.java)

        // Create a PendingIntent to be triggered when the alarm goes off
        val pIntent =
            PendingIntent.getBroadcast(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        // Cancel any existing timer with the same PendingIntent
        alarmManager.cancel(pIntent)

        // Set the alarm
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() +
                30 * android.text.format.DateUtils.MINUTE_IN_MILLIS,
            pIntent
        )
    }

    /**
     * Clean-more makes the next click open the dashboard instead of scanning again.
     */
    private fun finishWidgetWork() {
        widgetHelper.setState(WidgetState.STATE_CLEAN_MORE)
        widgetHelper.updateWidgets()

        rescheduleRestart()

        stopSelf()
    }

    /**
     * A click in any state other than idle or clean-more, such as analyzing, cleaning or cleaned,
     * does nothing.
     */
    private fun doClickOnWidget() {
        appEntryPointHelper.updateEntryPoint(1)
        if (widgetHelper.state == WidgetState.STATE_IDLE) {
            AppCoroutineScope.launch {
                // These checks run on AppCoroutineScope, so onStartCommand returns before they
                // finish.
                val eulaAccepted = onboardingSettings.eulaAccepted.get()
                if (!eulaAccepted || !settings.alwaysAllowed()) {
                    launchStartActivity()
                    stopSelf()
                    return@launch
                }
                // Without storage permission there is nothing to scan, so the dashboard is opened
                // instead.
                val isStorageGranted = permissionManager.isGranted(storagePermissionFlow)
                if (isStorageGranted) {
                    doJunkScan()
                } else {
                    MainActivityNavigator.openDashboard(applicationContext)
                    stopSelf()
                }
            }
        } else if (widgetHelper.state == WidgetState.STATE_CLEAN_MORE) {
            MainActivityNavigator.openDashboard(this)
            stopSelf()
        }
    }

    /**
     * The state check and set happen under one lock, so of two overlapping calls only the first
     * cleans, and the second returns without touching the widgets.
     */
    private suspend fun doJunkClean() {
        // Avoid starting a second cleaning while one is already running
        synchronized(widgetHelper) {
            if (widgetHelper.state == WidgetState.STATE_CLEANING) {
                // If widget is already in cleaning state, just return
                return
            } else {
                // Otherwise set the widget state of cleaning
                widgetHelper.setState(WidgetState.STATE_CLEANING)
            }
        }
        // If any step throws, finishWidgetWork still runs, so the restart alarm is set and the
        // service stops.
        try {
            widgetHelper.updateWidgets()

            // The queue's flow reports its progress first; the first CleanerResult it emits
            // gives the freed byte count.
            val result =
                cleaner
                    .createQueue(FlowType.WIDGET_CLEAN) {
                        addJunkCleanOperations(this)
                    }.executeAsync(false)
                    .filterIsInstance<CleanerResult>()
                    .first()

            // The widget text is "+" followed by the formatted freed size, kept visible for the
            // three-second delay before moving to clean-more.
            val bytes = result.freedBytes()
            widgetHelper.setStateAndText(WidgetState.STATE_CLEANED, "+" + ConvertUtils.formatSize(bytes))
            widgetHelper.updateWidgets()

            // show message how much data was freed up
            delay(3000L)

            finishWidgetWork()
        } catch (t: Throwable) {
            DebugLog.wtf("WidgetService - doJunkClean failed", t)
            finishWidgetWork()
        }
    }

    /**
     * The widget shows analyzing while the full scan runs, and the cleaning is started from the
     * scan's completion callback.
     */
    private suspend fun doJunkScan() {
        widgetHelper.setState(WidgetState.STATE_ANALYZING)
        widgetHelper.updateWidgets()

        ScanUtils.onDoneOnce(scanUtils.fullScan()) {
            doJunkClean()
        }
    }

    /**
     * Works in two passes: first it picks the categories that are both allowed and selected for
     * quick clean, then it queues the files of each picked category's group.
     */
    private fun addJunkCleanOperations(queueBuilder: CleanerQueueBuilder) {
        // We need to locally filter disabled groups according to quick clean selected categories
        // (as the full scan also scan and identifies those categories) and make sure that
        // the Cleaner receives all items regardless of the state of the group.
        val itemsToInclude = mutableListOf<AutoCleanJunkCategoryItem>()
        AutoCleanJunkCategoryItem.entries.forEach { item ->
            if (item.isAllowed() && runBlocking { quickCleanCategoryManager.isGroupSelected(item.groupClass) }) {
                itemsToInclude.add(item)
            }
        }

        // Each group is read including disabled items, filtered to file-system items without state
        // flag 2, and turned into a set so no item is queued twice; every item gets a
        // FileDeleteOperation.
        itemsToInclude.forEach { item ->
            queueBuilder.addItems(
                items =
                    scanner
                        .getGroupIncludingDisabled(item.groupClass)
                        .items
                        .filterIsInstance<IFileSystemItem>()
                        .filterNot { it.hasStateFlag(2) }
                        .toSet(),
                groupClass = item.groupClass.kotlin as KClass<out AbstractGroup>,
                operationClass = FileDeleteOperation::class
            )
        }
    }

    /**
     * The notification used for startForeground is ongoing, high priority and alerts only once.
     */
    private fun createForegroundNotification(): Notification {
        return NotificationCompat
            .Builder(this, NotificationChannelModel.BACKGROUND.channelId)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .also {
                NotificationUtil.configure(it, this)
            }.setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setOngoing(true)
            .setContentTitle(getString(com.avast.android.cleaner.translations.R.string.爫))
            .setOnlyAlertOnce(true)
            .build()
    }

    private fun launchStartActivity() {
        StartActivity.start(applicationContext)
    }

    /**
     * Binding is not supported; the service is driven only through start commands.
     */
    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Injection must come first because every later method reads the injected fields; the service
     * enters the foreground once per instance, before any command is handled.
     */
    override fun onCreate() {
        super.onCreate()
        AppComponent.injectIntoApp(this)

        startForeground(com.avast.android.cleaner.R.id.ċ, createForegroundNotification())
    }

    /**
     * A null or empty action restarts the widget, an action equal to the click constant handles a
     * click, and any other action is ignored. With START_STICKY the system may recreate the
     * service with a null intent, which takes the restart branch.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        if (!TextUtils.isEmpty(intent?.action)) {
            // click on widget
            if ("com.avast.android.cleaner.widget.AppWidgetProvider.CLICK" == intent?.action) {
                DebugLog.debug("WidgetService - Calling Click Widget")
                doClickOnWidget()
            }
        } else {
            widgetHelper.restartWidget()
        }

        return START_STICKY
    }

    companion object
}
