/*
 * Collects every installed app reported to the group and indexes it twice, by package name and by
 * a normalized display name, so callers can look apps up after the scan; uninstalled apps never
 * reach addApp or either map.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.group.AbstractApplicationsGroup
import com.avast.android.cleanercore.scanner.model.AppItem
import com.avast.android.cleanercore.scanner.model.UninstalledAppItem
import java.util.Locale
import java.util.regex.Pattern

/**
 * Note: method [onAppAdded] ignores uninstalled apps
 */
class AllApplications : AbstractApplicationsGroup<AppItem>() {

    override val groupName = "AllApplications"

    private val appsByPackage: MutableMap<String, AppItem> = HashMap()
    private val appsByName: MutableMap<String, AppItem> = HashMap()
    private val whitespacePattern: Pattern = """\s""".toPattern()

    /**
     * Trims, lowercases with the default locale and strips all whitespace, so " My App " and
     * "myapp" both become "myapp".
     */
    private fun normalizeName(name: String) = whitespacePattern.matcher(
        name.trim().lowercase(Locale.getDefault())
    ).replaceAll("")

    override fun onAppAdded(app: AppItem) {
        if (app !is UninstalledAppItem) {
            addApp(app)
            // A later app with the same package or the same normalized name replaces the earlier
            // map entry.
            appsByPackage[app.packageName] = app
            appsByName[normalizeName(app.name)] = app
        }
    }

    fun getAppByPackage(packageName: String): AppItem? {
        return appsByPackage[packageName]
    }

    fun getAppByName(name: String): AppItem? {
        return appsByName[normalizeName(name)]
    }
}
