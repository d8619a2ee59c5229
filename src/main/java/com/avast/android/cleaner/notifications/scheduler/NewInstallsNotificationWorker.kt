/*
 * Runs the weekly new-installs check: it counts the apps first installed in the last seven days
 * and, when there are any, shows the new-installs report. The report does not count into the
 * daily limit of performance tips.
 */
package com.avast.android.cleaner.notifications.scheduler

import android.content.Context
import androidx.work.WorkerParameters
import com.avast.android.cleaner.notifications.notification.reports.NewInstallsNotification
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import java.util.concurrent.TimeUnit
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class NewInstallsNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : BaseNotificationWorker(context, workerParameters) {
    @Inject
    override lateinit var scheduler: NewInstallsNotificationScheduler

    override suspend fun tryNotify() {
        if (!onboardingSettings.eulaAccepted.get()) {
            DebugLog.debug("NewInstallsNotificationWorker.tryNotify() failed - EULA not accepted")
            return
        }
        val since = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
        val newAppsCount = applicationContext.packageManager.getInstalledPackages(0)
            .count { it.packageName != applicationContext.packageName && it.firstInstallTime >= since }
        DebugLog.debug("NewInstallsNotificationWorker.tryNotify() - $newAppsCount new apps")
        if (newAppsCount > 0) {
            notificationCenterService.notify(NewInstallsNotification(newAppsCount), false)
        }
    }
}
