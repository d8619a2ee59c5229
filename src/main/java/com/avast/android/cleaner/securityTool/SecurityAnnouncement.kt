/*
 * Decides whether the security announcement card is visible, based on installed antivirus apps,
 * the security tool's session and last time, and a one-shot debug flag. isVisible combines this
 * with the issue list, and when the card is hidden it clears the voided flag and reports that
 * once.
 */
package com.avast.android.cleaner.securityTool

import android.content.Context
import com.avast.android.cleaner.appInfo.AppInfo
import com.avast.android.cleaner.flavors.model.GenAppFamily
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.DashboardEvent
import com.avast.android.cleaner.util.DebugPrefUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@SingleIn(AppScope::class)
@Inject
class SecurityAnnouncement(
    private val securityToolProvider: SecurityToolProvider,
    private val settings: AppSettingsService,
    private val appInfo: AppInfo,
    private val trackingManager: TrackingManager
) {

    fun isVisible(context: Context, securityIssues: List<SecurityIssue>): Boolean {
        // Cross-promotion issues do not count, so at least one other kind of issue must exist.
        val visible = (shouldShowAnnouncements(context)) && (securityIssues.any { it !is CrossPromoSecurityIssue })

        if (!visible && settings.isSecurityToolVoided) {
            settings.isSecurityToolVoided = false
            trackingManager.trackEvent(DashboardEvent.SecurityAnnouncementVoided)
        }

        return visible
    }

    private fun shouldShowAnnouncements(context: Context): Boolean {
        val debugFlag = DebugPrefUtil.consumeFlag(context)
        if (appInfo.isSystemApp()) {
            DebugLog.debug(
                "SecurityAnnouncementCard.shouldShowAnnouncements() - " + debugFlag
                        + " || (" + hasNoAntivirusInstalled(context) + " && (" + isAtCurrentStage + " || " + isReminderDue + " || " + isStale + ")"
            )
        }

        // Because && binds tighter than ||, the debug flag alone is enough; otherwise no antivirus
        // may be installed and one of the three timing conditions must hold.
        return debugFlag || hasNoAntivirusInstalled(context)
                && (isAtCurrentStage || isReminderDue || isStale)
    }

    private fun hasNoAntivirusInstalled(context: Context): Boolean {
        return GenAppFamily.ANTIVIRUS.apps.none { it.isInstalled(context) }
    }

    private val isAtCurrentStage: Boolean
        get() = settings.securityToolSession == securityToolProvider.sortOrder && !securityToolProvider.hasBeenShown()

    private val isStale: Boolean
        get() = settings.securityToolLastTime > 0 && settings.securityToolLastTime < System.currentTimeMillis() - TIME_OF_REMIND_LATER

    private val isReminderDue: Boolean
        get() = settings.securityToolLastTime < 0 && (settings.previousInstalledVersion > 0 || settings.securityToolSession > 2)

    private companion object {
        // 15 days in milliseconds
        private const val TIME_OF_REMIND_LATER = 1296000000L
    }
}
