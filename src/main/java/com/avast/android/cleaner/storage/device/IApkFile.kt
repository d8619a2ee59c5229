/*
 * An APK file on the storage: its package name, version code and icon.
 */
package com.avast.android.cleaner.storage.device

import android.graphics.drawable.Drawable

interface IApkFile {
    val packageName: String
    val versionCode: Int
    fun loadAppIcon(): Drawable?
}
