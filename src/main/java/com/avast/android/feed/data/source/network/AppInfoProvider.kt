/*
 * Package name, version code and first install time of the host app.
 */
package com.avast.android.feed.data.source.network

interface AppInfoProvider {
    val packageName: String?
    val versionCode: Int
    val firstInstallTime: Long
}
