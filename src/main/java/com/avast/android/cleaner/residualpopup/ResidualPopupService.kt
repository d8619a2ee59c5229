/*
 * Runs queued background work that measures the deletable leftover data still present for one
 * package and posts a leftovers notification when there is any. Callers use enqueue, which puts an
 * action code and a package name into an Intent and hands it to the job queue under a fixed job
 * id. onHandleWork later reads those extras back and dispatches on the action. Only the
 * check-residuals action does any work, and the leftover size is computed by blocking on the
 * suspend call on the work thread.
 */
package com.avast.android.cleaner.residualpopup

import android.content.Context
import android.content.Intent
import androidx.core.app.AvastSafeJobIntentService
import androidx.core.app.JobIntentService
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.notifications.NotificationCenterService
import com.avast.android.cleaner.notifications.notification.direct.AppLeftoversNotification
import com.avast.android.cleaner.service.AppStateService
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlinx.coroutines.runBlocking
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
class ResidualPopupService : AvastSafeJobIntentService() {
    @Inject
    lateinit var residualUtil: ResidualUtil

    @Inject
    lateinit var notificationCenterService: NotificationCenterService

    @Inject
    lateinit var appInfo: AppInfo

    override fun onHandleWork(intent: Intent) {
        AppComponent.injectIntoApp(this)
        if (!intent.hasExtra(EXTRA_ACTION)) {
            return
        }
        // The -1 default never equals SERVICE_ACTION_CHECK_RESIDUALS (0). The hasExtra check above
        // returns early when the extra is absent, so this default only applies if the extra holds
        // a non-int value.
        val action = intent.getIntExtra(EXTRA_ACTION, -1)
        // A missing package name ends the work without any notification.
        val packageName =
            intent.getStringExtra(EXTRA_PACKAGE_NAME) ?: return
        when (action) {
            SERVICE_ACTION_CHECK_RESIDUALS -> checkResiduals(packageName)
            else -> {
                when {
                    // An unknown action throws only when appInfo.isSystemApp is true. Otherwise it
                    // is logged and the work simply ends.
                    appInfo.isSystemApp() -> throw IllegalArgumentException("Unknown service action: $action")
                    else -> DebugLog.d("ResidualPopupService.onHandleWork() - unknown service action: $action")
                }
            }
        }
    }

    // Leftovers are only reported while the app is not in the foreground
    private fun checkResiduals(packageName: String) {
        if (!AppStateService.isInForeground()) {
            // onHandleWork runs on the job's worker thread, so blocking here waits for the suspend
            // size calculation to finish before deciding whether to notify.
            val totalJunkSize = runBlocking {
                residualUtil.getDeletableLeftOversSize(packageName)
            }
            // A size of zero means there is nothing to report, so no notification is shown.
            if (totalJunkSize > 0L) {
                val notification = AppLeftoversNotification(packageName, totalJunkSize)
                notificationCenterService.showNotification(notification)
            }
        }
    }

    companion object {
        fun enqueue(context: Context, action: Int, packageName: String) {
            val enqueueIntent =
                Intent(context, ResidualPopupService::class.java)
            enqueueIntent.putExtra(EXTRA_ACTION, action)
            enqueueIntent.putExtra(EXTRA_PACKAGE_NAME, packageName)
            // Every request is enqueued under the same JOB_ID, so all of them share one job queue
            // and are handled one after another.
            JobIntentService.enqueueWork(
                context,
                ResidualPopupService::class.java,
                ResidualPopupService.JOB_ID,
                enqueueIntent
            )
        }

        const val EXTRA_ACTION = "EXTRA_ACTION"
        const val EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME"

        const val JOB_ID = 1002

        /**
         * This is the only action onHandleWork acts on. Any other value goes to the else branch.
         */
        const val SERVICE_ACTION_CHECK_RESIDUALS = 0
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ServiceAction
}
