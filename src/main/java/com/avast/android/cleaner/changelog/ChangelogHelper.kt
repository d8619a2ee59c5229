/*
 * Holds the What's New items of each app version, from the newest version down, as
 * ChangelogConfig gives them. load builds the list again, so texts and buttons follow the current
 * premium state; versions without items are left out.
 */
package com.avast.android.cleaner.changelog

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

@Inject
@SingleIn(AppScope::class)
class ChangelogHelper(
    private val changelogConfig: ChangelogConfig,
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
}
