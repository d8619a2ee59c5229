/*
 * Reports the APK files found by the scanner's APK group as a cross-promo security issue. The
 * title carries their count, and the action is offered while at least one exists. Nothing is
 * cached: the count is looked up on each access and stays zero until the scanner has finished a
 * full scan.
 */
package com.avast.android.cleaner.securityTool

import android.content.Context
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.adviser.groups.APKsGroup
import com.avast.android.cleanercore.scanner.Scanner
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject

@ContributesIntoSet(AppScope::class)
@Inject
class SecurityIssueExecutableApks(
    override val context: Context,
    override val settings: AppSettingsService,
    override val trackingManager: TrackingManager,
    private val scanner: Scanner,
) : CrossPromoSecurityIssue() {
    override val type: SecurityIssueType = SecurityIssueType.SECURITY_ISSUE_TYPE_EXECUTABLE_APKS
    override val title: String
        get() =
            context.resources.getQuantityString(
                com.avast.android.cleaner.translations.R.plurals.security_issue_executable_apks_title,
                countExecutableApks(),
                countExecutableApks(),
            )

    override val hasAction: Boolean
        get() = countExecutableApks() > 0

    private fun countExecutableApks(): Int {
        // Until a full scan completes, the group is not consulted. The title then uses the zero
        // plural and `hasAction` is false.
        if (!scanner.isFullyScanned) return 0
        // The count is the size of the group's item list at the moment of the call.
        return scanner.getGroup(APKsGroup::class.java).getItems().size
    }

    override val description: String
        get() = context.getString(R.string.security_issue_executable_apks_description, getSubtitle())
}
