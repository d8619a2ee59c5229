/*
 * Reports sensitive photos found by the scanner as a security issue, and opens the filtered photo
 * collection when the primary button is pressed. Metro adds it to the app-scope set of issues.
 * hasAction is recomputed from the scanner's current state on every read, so its value follows
 * later scans.
 */
package com.avast.android.cleaner.securityTool

import android.content.Context
import com.avast.android.cleaner.listAndGrid.fragments.CollectionFilterRoute
import com.avast.android.cleaner.listAndGrid.fragments.FilterEntryPoint
import com.avast.android.cleaner.main.MainActivityNavigator
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.Scanner
import com.avast.android.cleanercore.scanner.group.impl.adviser.SensitivePhotosGroup
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject

@ContributesIntoSet(AppScope::class)
class SecurityIssueSensitivePhoto @Inject constructor(
    override val context: Context,
    override val settings: AppSettingsService,
    override val trackingManager: TrackingManager,
    private val scanner: Scanner
) : SecurityIssue() {

    override val type: SecurityIssueType = SecurityIssueType.SECURITY_ISSUE_TYPE_SENSITIVE_PHOTO

    override val descriptionResId: Int = R.string.scanner_issue_sensitive_photos_description

    override val titleResId: Int = R.string.scanner_issue_sensitive_photos_title

    override val hasAction: Boolean
        get() {
            // Until the scan is complete the group's items may be partial, so the issue stays
            // inactive rather than acting on incomplete data.
            if (!scanner.isFullyScanned) {
                return false
            }
            val sensitivePhotos = scanner.getGroup(SensitivePhotosGroup::class.java)
            return sensitivePhotos.items.isNotEmpty()
        }

    override fun clickOnPrimaryButton() {
        // The route is fixed to the sensitive-photos filter and navigation uses the injected
        // context.
        MainActivityNavigator.openCollectionFilter(context, CollectionFilterRoute(FilterEntryPoint.SENSITIVE_PHOTOS))
    }
}
