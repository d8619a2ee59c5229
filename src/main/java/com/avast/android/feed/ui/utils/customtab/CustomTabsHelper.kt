/*
 * Finds the browser package that will open Custom Tabs: the default handler of web links when it
 * supports the Custom Tabs service, else the first installed browser that does, else none.
 */
package com.avast.android.feed.ui.utils.customtab

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService

object CustomTabsHelper {

    fun getPackageNameToUse(context: Context): String? {
        val pm = context.packageManager
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com"))
        val defaultHandler = pm.resolveActivity(viewIntent, 0)?.activityInfo?.packageName
        val supporting = pm.queryIntentActivities(viewIntent, PackageManager.MATCH_ALL)
            .map { it.activityInfo.packageName }
            .filter { supportsCustomTabs(pm, it) }
        return if (defaultHandler != null && defaultHandler in supporting) defaultHandler else supporting.firstOrNull()
    }

    private fun supportsCustomTabs(pm: PackageManager, packageName: String): Boolean {
        val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName)
        return pm.resolveService(serviceIntent, 0) != null
    }
}
