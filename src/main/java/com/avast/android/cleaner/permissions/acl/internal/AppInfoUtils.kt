/*
 * Intents to the system screens of an app.
 */
package com.avast.android.cleaner.permissions.acl.internal

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.avast.android.utils.android.UriUtils

object AppInfoUtils {

    /**
     * The app info screen of [packageName], where its permissions can be turned on.
     */
    fun getAppDetailsIntent(context: Context, packageName: String): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, UriUtils.getPackageUri(packageName))
}
