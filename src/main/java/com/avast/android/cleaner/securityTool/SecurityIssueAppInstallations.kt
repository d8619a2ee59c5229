/*
 * Counts the other apps installed after the recent-install threshold and reports them as a
 * cross-promo security issue. The title is a plural string keyed on that count. The action is
 * offered only when no antivirus is installed and the count is above zero. The scan runs once, on
 * the first read of `title` or `hasAction`, and its result is kept, so apps installed later during
 * this object's lifetime are not counted.
 */
package com.avast.android.cleaner.securityTool

import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.storage.device.DevicePackageManager
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.TimeUtil
import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import java.util.Date

@ContributesIntoSet(AppScope::class)
@Inject
class SecurityIssueAppInstallations(
    override val context: Context,
    override val settings: AppSettingsService,
    override val trackingManager: TrackingManager,
    private val devicePackageManager: DevicePackageManager,
) : CrossPromoSecurityIssue() {
    override val type: SecurityIssueType = SecurityIssueType.SECURITY_ISSUE_TYPE_APP_INSTALLATIONS

    override val title: String
        get() {
            // The count goes in twice: first to pick the plural form, then as the number formatted
            // into the text.
            return context.resources.getQuantityString(
                R.plurals.security_issue_app_installations_title,
                recentInstallCount,
                recentInstallCount,
            )
        }

    override val hasAction: Boolean
        get() = !isAntivirusInstalled() && recentInstallCount > 0

    // Counts other apps installed after the recent-install threshold; apps whose info can't be read are skipped
    private val recentInstallCountLazy =
        lazy {
            devicePackageManager.getInstalledApplications()
                .filter { it.packageName != context.packageName }
                .count { info ->
                    runCatching {
                        // A null package info falls back to an install time of 0.
                        val firstInstallTime = devicePackageManager.getPackageInfo(info.packageName)?.firstInstallTime ?: 0L
                        // The comparison is strict. An app whose first install time equals the
                        // threshold exactly is not counted.
                        if (firstInstallTime > TimeUtil.recentInstallThreshold()) {
                            DebugLog.verbose("SecurityIssueAppInstallations - app ${info.packageName} was installed recently: ${Date(firstInstallTime)}")
                            true
                        } else {
                            false
                        }
                    }.getOrDefault(false)
                }
        }
    /**
     * Delegating to the stored `Lazy` means both `title` and `hasAction` share one cached scan
     * result.
     */
    private val recentInstallCount by recentInstallCountLazy

    override val description: String
        get() {
            // `subtitle` is inherited and formatted into the description text.
            return context.getString(R.string.security_issue_app_installations_description, getSubtitle())
        }
}
