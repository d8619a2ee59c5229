/*
 * Builds a debug preference screen for firing sample notifications on demand. The screen gets
 * three categories in a fixed order: direct, report and performance-tip notifications. Each row is
 * titled with its notification's class name. Tapping a row first prepares any data that
 * notification needs, then shows it through NotificationCenterService. Scheduled notifications
 * also get a summary with priority, id and a qualification value, which reads "calculating" until
 * a background full scan finishes.
 */
package com.avast.android.cleaner.debug.settings.notifications

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.avast.android.cleaner.R
import com.avast.android.cleaner.autoclean.AutoCleanResultsSerializer
import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.debug.settings.base.BasePreferenceFragment
import com.avast.android.cleaner.debug.settings.resultScreen.DebugResultScreenUtils
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.notifications.NotificationCenterService
import com.avast.android.cleaner.notifications.notification.TrackedNotification
import com.avast.android.cleaner.notifications.notification.direct.AppLeftoversNotification
import com.avast.android.cleaner.notifications.notification.direct.AutomaticCleanNotification
import com.avast.android.cleaner.notifications.notification.reports.NewInstallsNotification
import com.avast.android.cleaner.notifications.notification.reports.WeeklyReportNotification
import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotification
import com.avast.android.cleaner.notifications.scheduler.ScheduledNotificationUtil
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore2.model.CleanerResult
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class DebugSettingsFireNotificationFragment : BasePreferenceFragment() {

    /**
     * These lateinit fields must be injected before onCreatePreferences runs, because the category
     * builders read scheduledNotificationUtil directly.
     */
    @Inject
    lateinit var scheduledNotificationUtil: ScheduledNotificationUtil

    @Inject
    lateinit var notificationCenterService: NotificationCenterService

    @Inject
    lateinit var scanUtils: ScanUtils

    @Inject
    lateinit var debugResultScreenUtils: DebugResultScreenUtils

    @Inject
    lateinit var autoCleanResultsSerializer: AutoCleanResultsSerializer

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The screen starts empty, so the categories appear in the order of the three calls below.
        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext())

        createDirectNotificationPreferences()
        createReportPreferences()
        createPerformanceTipsPreferences()
    }

    private fun createDirectNotificationPreferences() {
        // These are fixed sample instances, and the leftovers one uses this app's own package name
        // with 123456 bytes.
        val automaticCleanNotification = AutomaticCleanNotification(1000L)
        val appLeftoversNotification = AppLeftoversNotification(requireContext().packageName, deletableSize = 123456L)

        val directCategoryItems = listOf(automaticCleanNotification, appLeftoversNotification)
        addNotificationCategory("Direct notifications", directCategoryItems)
    }

    private fun createPerformanceTipsPreferences() {
        // Rows follow the order getSortedNotifications returns, and an empty list leaves a header
        // with no rows.
        val performanceTipsCategoryItems = scheduledNotificationUtil.getSortedNotifications()
        addNotificationCategory("Performance tips notifications", performanceTipsCategoryItems)
    }

    private fun createReportPreferences() {
        val weeklyReportNotification = WeeklyReportNotification()
        val newInstallsReportNotification = NewInstallsNotification()

        val reportsCategoryItems = listOf(weeklyReportNotification, newInstallsReportNotification)
        addNotificationCategory("Report notifications", reportsCategoryItems)
    }

    private fun addNotificationCategory(title: String, items: List<TrackedNotification>) {
        val directPreferenceCategory = PreferenceCategory(requireContext())

        directPreferenceCategory.title = title
        directPreferenceCategory.isIconSpaceReserved = false

        // The category joins the screen before any rows are added, so each row goes into a group
        // already in the screen's hierarchy.
        preferenceScreen.addPreference(directPreferenceCategory)
        items.forEach { notification ->
            val notificationPreference = Preference(requireContext())

            // The runtime class name becomes the row title, e.g. "WeeklyReportNotification".
            notificationPreference.title = notification.javaClass.simpleName
            notificationPreference.setIconSpaceReserved(false)
            // The listener returns onNotificationClicked's value, which is always true, so the
            // click counts as handled.
            notificationPreference.setOnPreferenceClickListener { onNotificationClicked(notification, it) }
            val preferenceSummary = if (notification is ScheduledNotification) {
                getString(
                    R.string.debug_settings_notification_summary,
                    formatScheduledNotification(notification),
                    notification.notificationId.toString(),
                    "calculating"
                )
            } else {
                // Rows for non-scheduled notifications have no summary line.
                null
            }
            notificationPreference.summary = preferenceSummary

            if (notification is ScheduledNotification) {
                // Each scheduled row starts its own job, so five scheduled notifications start
                // five full scans.
                executeScheduledNotificationSummaryUpdate(notificationPreference, notification)
            }

            directPreferenceCategory.addPreference(notificationPreference)
        }
    }

    private fun formatScheduledNotification(notification: ScheduledNotification): String {
        // The priority is the only part shown in the summary's first placeholder.
        return notification.trackingPriority.toString()
    }

    private fun onNotificationClicked(notification: TrackedNotification, preference: Preference): Boolean {
        // The coroutine runs on AppCoroutineScope, not the fragment's lifecycleScope, and
        // preparation finishes before the notification is shown.
        AppCoroutineScope.launch {
            onBeforeNotificationFired(notification)
            notificationCenterService.showNotification(notification, false)
        }

        return true
    }


    private suspend fun onBeforeNotificationFired(notification: TrackedNotification) {
        // Only AutomaticCleanNotification needs data prepared, and every other type is shown as
        // is.
        when (notification) {
            is AutomaticCleanNotification -> {
                withContext(Dispatchers.IO) {
                    // A generated auto-clean result is saved on the IO dispatcher before the
                    // notification appears.
                    autoCleanResultsSerializer.serialize(
                        CleanerResult(
                            FlowType.AUTO_CLEAN,
                            debugResultScreenUtils.getItemsForFlow(FlowType.AUTO_CLEAN)
                        )
                    )
                }
            }
        }
    }

    private fun executeScheduledNotificationSummaryUpdate(
        preference: Preference,
        notification: ScheduledNotification
    ) {
        // The scan runs on IO under lifecycleScope, so it is cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val qualifiesForNotification = computeQualificationForScheduledNotification(notification)

            withContext(Dispatchers.Main) {
                // The fragment may have been detached during the scan, and getString needs an
                // attached fragment, so the update is skipped then.
                if (!isAdded) return@withContext

                preference.summary = getString(
                    R.string.debug_settings_notification_summary,
                    formatScheduledNotification(notification),
                    notification.notificationId.toString(),
                    qualifiesForNotification.toString()
                )
            }
        }
    }

    // Qualification needs finished scan results, so wait for the scan first.
    private suspend fun computeQualificationForScheduledNotification(notification: ScheduledNotification): Boolean {
        val scanResultsFlow = scanUtils.fullScan()
        ScanUtils.waitForFinish(scanResultsFlow)

        // shouldShow is evaluated only after the scan has reported completion.
        return notification.shouldShow()
    }

}
