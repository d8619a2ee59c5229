/*
 * Posts the weekly report notification each time this worker runs, but only once the EULA has been
 * accepted. The onboardingSettings and notificationCenterService it reads come from
 * BaseNotificationWorker, and the scheduler is supplied by injection.
 */
package com.avast.android.cleaner.notifications.scheduler

import android.content.Context
import androidx.work.WorkerParameters
import com.avast.android.cleaner.notifications.notification.reports.WeeklyReportNotification
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
class WeeklyReportNotificationWorker(
    context: Context,
    workerParameters: WorkerParameters,
) :
    BaseNotificationWorker(context, workerParameters) {
    @Inject
    override lateinit var scheduler: WeeklyReportNotificationScheduler

    override suspend fun tryNotify() {
        // If the EULA is not accepted, the method logs and returns without posting anything.
        if (!onboardingSettings.eulaAccepted.get()) {
            DebugLog.debug("WeeklyReportsNotificationWorker.tryNotify() failed - EULA not accepted")
            return
        }
        val notification = WeeklyReportNotification()
        notificationCenterService.notify(notification, false)
    }
}
