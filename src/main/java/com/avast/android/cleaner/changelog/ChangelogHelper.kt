/*
 * Holds the What's New items of each app version, from the newest version down, as
 * ChangelogConfig gives them. load builds the list again, so texts and buttons follow the current
 * premium state; versions without items are left out. shouldShowWhatsNew tells an entry point
 * whether the installed version has news it has not yet shown.
 */
package com.avast.android.cleaner.changelog

import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.AppVersionUtil
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class ChangelogHelper(
    private val changelogConfig: ChangelogConfig,
    private val settings: AppSettingsService,
    private val appVersionUtil: AppVersionUtil,
) {
    private var versions: Map<Version, List<ChangelogItem>> = emptyMap()

    fun load() {
        versions = Version.entries
            .associateWith { changelogConfig.getItemsForVersion(it) }
            .filterValues { it.isNotEmpty() }
    }

    fun getVersions(): Map<Version, List<ChangelogItem>> {
        if (versions.isEmpty()) load()
        return versions
    }

    /**
     * The notification and the dashboard card show each version's news once (until shown or
     * dismissed); the side menu shows it as long as the installed version has items.
     */
    fun shouldShowWhatsNew(entryPoint: WhatsNewEntryPoint): Boolean {
        if (currentVersion() == null) return false
        return when (entryPoint) {
            WhatsNewEntryPoint.NOTIFICATION -> !isCurrent(settings.lastShownWhatsNewNotificationVersion)
            WhatsNewEntryPoint.DASHBOARD_CARD -> !isCurrent(settings.lastDismissedWhatsNewCardVersion)
            WhatsNewEntryPoint.SIDE_MENU -> true
        }
    }

    /**
     * The installed version, when it has What's New items.
     */
    fun currentVersion(): Version? = getVersions().keys.firstOrNull { appVersionUtil.isCurrentVersion(it.version) }

    private fun isCurrent(storedVersion: String?): Boolean =
        !storedVersion.isNullOrEmpty() && appVersionUtil.isCurrentVersion(storedVersion)
}
