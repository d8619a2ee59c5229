/*
 * Defines a closed set of screens, each holding a fixed route string and an optional title; the
 * license restore failure screen sets its title from a string resource during object
 * initialization, only in internal builds.
 */
package com.avast.android.cleaner.subscription

import com.avast.android.cleaner.R
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.core.ProjectApp

sealed class Screen(private val route: String) {

    object SubscriptionInfo : Screen("multi_subscription")
    object LicenseRestoreFailure : Screen("alert_lost_android_license") {
        init {
            if (Flavor.isInternal) {
                setTitle(ProjectApp.instance.getString(R.string.license_restore_failure_title))
            }
        }
    }

    object Faq : Screen("rss.xml")

    private var title: String? = null

    fun setTitle(title: String) {
        this.title = title
    }
}
