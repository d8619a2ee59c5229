/*
 * Flags USB debugging as a security issue when the global ADB setting is on, and opens the
 * developer settings screen so the user can turn it off. Title, summary and description all come
 * from fixed string resources.
 */
package com.avast.android.cleaner.securityTool

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.translations.R
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject

@ContributesIntoSet(AppScope::class)
@Inject
class SecurityIssueDebugSettingsOn(
    override val context: Context,
    override val settings: AppSettingsService,
    override val trackingManager: TrackingManager,
) : SecurityIssue() {
    override val type: SecurityIssueType = SecurityIssueType.SECURITY_ISSUE_TYPE_DEBUG_SETTINGS
    override val descriptionResId: Int = R.string.security_issue_debug_settings_description

    override fun clickOnPrimaryButton() {
        // The new-task flag is required because `context` need not be an Activity. Starting an
        // activity from a non-Activity context without this flag throws.
        Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .let { context.startActivity(it) }
    }

    override val hasAction: Boolean
        get() = isDebuggingEnabled()

    /**
     * The setting is read fresh on every `hasAction` access. A missing setting defaults to 0, and
     * only the value 1 counts as enabled.
     */
    private fun isDebuggingEnabled(): Boolean = Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1

    override val titleResId: Int
        get() = R.string.security_issue_debug_settings_title

    override val summary: String
        get() {
            return context.getString(R.string.security_issue_debug_settings_summary)
        }
}
