/*
 * Runs one pass of the performance-tips notification check. After the EULA and daily-limit checks,
 * it walks the scheduled notifications in priority order and shows the first eligible one whose
 * category id is not yet in the shown history. Candidates whose isAvailable returns true also need
 * storage permission and a completed full scan. That scan runs at most once per pass, and its
 * result is cached for later candidates. Each pass ends by pushing either the shown category id or
 * an empty string into the shown history.
 */
package com.avast.android.cleaner.notifications.scheduler

import android.content.Context
import androidx.work.WorkerParameters
import com.avast.android.cleaner.permissions.flow.StoragePermissionFlow
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleanercore.scanner.util.ScanUtils
import com.avast.android.cleanercore.scanner.util.ScanUtils.Companion.waitForFinish
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class PerformanceTipsNotificationWorker(context: Context, workerParameters: WorkerParameters) : BaseNotificationWorker(context, workerParameters) {
  @Inject
  override lateinit var scheduler: PerformanceTipsNotificationScheduler

  @Inject
  lateinit var scheduledNotificationUtil: ScheduledNotificationUtil

  @Inject
  lateinit var scanUtils: ScanUtils

  @Inject
  lateinit var permissionManager: PermissionManager

  @Inject
  lateinit var storagePermissionFlow: StoragePermissionFlow

  override suspend fun tryNotify() {
    DebugLog.debug("PerformanceTipsNotificationWorker.tryNotify()")

    if (!onboardingSettings.eulaAccepted.get()) {
      DebugLog.debug("PerformanceTipsNotificationWorker.tryNotify() failed - EULA not accepted")
      return
    }

    // The limit of two shown notifications per day applies only when DebugPrefUtil.isAdsEnabled is
    // false.
    if (!DebugPrefUtil.isAdsEnabled && notificationCenterService.shownTodayCount >= 2) {
      DebugLog.debug("PerformanceTipsNotificationWorker.tryNotify() failed - daily limit reached")
      return
    }

    // Null means the full scan has not run yet in this pass. Once set, it holds the awaited
    // outcome, so the scan is started and waited on at most once per call.
    var scanCompleted: Boolean? = null
    var notificationShown = false

    for (notification in scheduledNotificationUtil.getSortedNotifications()) {
      // A category whose id is already in the shown history is skipped before any permission or
      // scan work.
      if (settings.notificationShownHistory.contains(notification.categoryId.toString())) continue

      if (notification.isAvailable) {
        // Missing storage permission skips only this candidate. Later candidates whose isAvailable
        // is false can still be shown.
        if (!permissionManager.isGranted(storagePermissionFlow)) {
          DebugLog.info("PerformanceTipsNotificationWorker.tryNotify(), notification ${notification.trackingId} skipped because no storage access permission")
          continue
        }

        if (scanCompleted == null) {
          scanCompleted = waitForFinish(scanUtils.fullScan())
        }

        // Because the result is cached, a scan that did not finish with true skips every later
        // candidate that needs it.
        if (scanCompleted != true) continue
      }

      if (notification.shouldShow()) {
        DebugLog.debug("PerformanceTipsNotificationWorker.tryNotify() successful - ${notification::class.java.simpleName}")
        notificationCenterService.show(notification)
        settings.pushNotificationShown(notification.categoryId.toString())
        notificationShown = true
        // The loop stops after the first shown notification, so at most one notification appears
        // per call.
        break
      }
    }

    if (!notificationShown) {
      settings.pushNotificationShown("")
    }
  }

  companion object
}
